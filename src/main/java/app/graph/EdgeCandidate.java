package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Node;

/**
 * The expansion along the edges at a node.
 */
class EdgeCandidate {
  private final Expander expander;
  private final Node node;

  EdgeCandidate(Expander expander, Node node) {
    this.expander = expander;
    this.node = node;
  }

  /**
   * True if every edge at the node leads to a node expanded already, so this candidate has
   * nothing left to do.
   */
  boolean apply() {
    for (EdgeCursor ec = expander.graph.edges(); ec.hasNext(); ec.next()) {
      Edge edge = ec.edge();
      Node other = edge.getSource() == node ? edge.getTarget()
          : edge.getTarget() == node ? edge.getSource() : null;
      if (other != null && !expander.expanded.contains(other)) {
        return false;
      }
    }
    return true;
  }
}
