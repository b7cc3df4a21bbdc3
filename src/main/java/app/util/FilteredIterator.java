package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of another iterator that the matcher accepts, reading the other
 * iterator only as far as needed.
 */
public class FilteredIterator implements Iterator {
  private final Iterator source;
  private final Matcher matcher;
  private Object next;
  private boolean hasNext;

  public FilteredIterator(Iterator source, Matcher matcher) {
    this.source = source;
    this.matcher = matcher;
  }

  public boolean hasNext() {
    while (!hasNext && source.hasNext()) {
      Object o = source.next();
      if (matcher.matches(o)) {
        next = o;
        hasNext = true;
      }
    }
    return hasNext;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    hasNext = false;
    Object o = next;
    next = null;
    return o;
  }
}
