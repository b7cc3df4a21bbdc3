package app.graph;

/**
 * Decides which nodes and edges a copy takes over.
 */
interface NodeFilter {
  boolean acceptInsertion(Object element);
}
