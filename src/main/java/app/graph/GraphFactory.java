package app.graph;

import app.base.Graph;
import app.base.Node;

/**
 * Creates the counterparts of source nodes in a target graph.
 */
class GraphFactory {
  /** Creates in target a new node with the label of node, a node of src. */
  Node createNode(Graph src, Node node, Graph target) {
    return target.createNode(node.getLabel());
  }
}
