package app.base;

/**
 * A directed edge of a {@link Graph}, created through {@link Graph#createEdge(Node, Node)}.
 */
public class Edge {
  private final Node source;
  private final Node target;

  Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  /** Same as {@link #getSource()}. */
  public Node source() {
    return getSource();
  }

  /** Same as {@link #getTarget()}. */
  public Node target() {
    return getTarget();
  }
}
