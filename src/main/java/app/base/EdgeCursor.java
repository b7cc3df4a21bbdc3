package app.base;

import java.util.List;

/**
 * Walks a list of edges: hasNext() tells whether the cursor stands on an edge, edge() gives that
 * edge and next() moves on to the following one.
 */
public class EdgeCursor {
  private final List edges;
  private int index;

  EdgeCursor(List edges) {
    this.edges = edges;
  }

  public boolean hasNext() {
    return index < edges.size();
  }

  public void next() {
    index++;
  }

  public Edge edge() {
    return (Edge) edges.get(index);
  }
}
