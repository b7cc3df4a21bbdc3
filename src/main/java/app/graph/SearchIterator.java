package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Node;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Searches the context's graph breadth first, starting from the elements of seeds and going along
 * the edges (forward, or backward when useSuccessors is false). Each element reached is returned
 * once, if the mask asks for its kind (1 for nodes, 2 for edges).
 */
class SearchIterator implements Iterator {
  private final GraphContext context;
  private final Iterator seeds;
  private final int mask;
  private final boolean useSuccessors;
  private final LinkedList queue = new LinkedList();
  private final Set visited = new HashSet();
  private Object next;

  SearchIterator(GraphContext context, Iterator seeds, int mask, boolean useSuccessors) {
    this.context = context;
    this.seeds = seeds;
    this.mask = mask;
    this.useSuccessors = useSuccessors;
  }

  public boolean hasNext() {
    while (next == null && (seeds.hasNext() || !queue.isEmpty())) {
      Object o = seeds.hasNext() ? seeds.next() : queue.removeFirst();
      if (visited.add(o)) {
        enqueueNeighbours(o);
        if (((o instanceof Node ? 1 : 2) & mask) != 0) {
          next = o;
        }
      }
    }
    return next != null;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    Object o = next;
    next = null;
    return o;
  }

  // an edge leads to its end node; a node leads to the edges that start (or end) at it
  private void enqueueNeighbours(Object o) {
    if (o instanceof Edge) {
      Edge edge = (Edge) o;
      queue.add(useSuccessors ? edge.getTarget() : edge.getSource());
      return;
    }
    for (EdgeCursor ec = context.getGraph().edges(); ec.hasNext(); ec.next()) {
      Edge edge = ec.edge();
      if ((useSuccessors ? edge.getSource() : edge.getTarget()) == o) {
        queue.add(edge);
      }
    }
  }
}
