package app.util;

/**
 * Decides which elements a {@link FilteredIterator} lets through.
 */
public interface Matcher {
  boolean matches(Object o);
}
