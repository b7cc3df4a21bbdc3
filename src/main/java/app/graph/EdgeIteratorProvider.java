package app.graph;

import java.util.Iterator;

/**
 * Provides iterators over the elements of a context's graph. In a mask, 1 asks for nodes and 2
 * for edges.
 */
interface EdgeIteratorProvider {
  Iterator iterateSuccessors(GraphContext context, int mask);

  Iterator iteratePredecessors(GraphContext context, int mask);
}
