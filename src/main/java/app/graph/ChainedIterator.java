package app.graph;

import java.util.Iterator;

/**
 * Iterates over the elements of two iterators, those of a first when aFirst is set, those of b
 * first otherwise.
 */
class ChainedIterator implements Iterator {
  private final Iterator first;
  private final Iterator second;

  ChainedIterator(Iterator a, Iterator b, boolean aFirst) {
    this.first = aFirst ? a : b;
    this.second = aFirst ? b : a;
  }

  public boolean hasNext() {
    return first.hasNext() || second.hasNext();
  }

  public Object next() {
    return first.hasNext() ? first.next() : second.next();
  }
}
