package app.graph.model;

import app.base.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps nodes to related nodes, such as a node to its parent.
 */
public class NodeLookup {
  private final Map nodes = new HashMap();

  public void put(Node key, Node value) {
    nodes.put(key, value);
  }

  /** The node stored for key, or null. */
  public Node lookup(Node key) {
    return (Node) nodes.get(key);
  }
}
