package app.graph;

import app.base.Node;

/**
 * The expansion of a node.
 */
class NodeCandidate {
  private final Expander expander;
  private final Node node;

  NodeCandidate(Expander expander, Node node) {
    this.expander = expander;
    this.node = node;
  }

  /** True if the node is expanded already, so this candidate has nothing left to do. */
  boolean apply() {
    return expander.expanded.contains(node);
  }
}
