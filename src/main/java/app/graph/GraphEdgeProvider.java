package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates over the edges of the context's graph in their order, each followed by its target
 * (successors) or its source (predecessors), as far as the mask asks for edges and nodes.
 */
class GraphEdgeProvider implements EdgeIteratorProvider {
  public Iterator iterateSuccessors(GraphContext context, int mask) {
    return createIterator(context, mask, true);
  }

  public Iterator iteratePredecessors(GraphContext context, int mask) {
    return createIterator(context, mask, false);
  }

  private Iterator createIterator(GraphContext context, int mask, boolean useSuccessors) {
    ArrayList elements = new ArrayList();
    for (EdgeCursor ec = context.getGraph().edges(); ec.hasNext(); ec.next()) {
      Edge edge = ec.edge();
      if ((mask & 2) != 0) {
        elements.add(edge);
      }
      if ((mask & 1) != 0) {
        elements.add(useSuccessors ? edge.getTarget() : edge.getSource());
      }
    }
    return elements.iterator();
  }
}
