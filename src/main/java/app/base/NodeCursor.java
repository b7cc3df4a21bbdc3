package app.base;

import java.util.List;

/**
 * Walks a list of nodes: hasNext() tells whether the cursor stands on a node, node() gives that
 * node and next() moves on to the following one.
 */
public class NodeCursor {
  private final List nodes;
  private int index;

  NodeCursor(List nodes) {
    this.nodes = nodes;
  }

  public boolean hasNext() {
    return index < nodes.size();
  }

  public void next() {
    index++;
  }

  public Node node() {
    return (Node) nodes.get(index);
  }
}
