package app.base;

/**
 * A node of a {@link Graph}, created through {@link Graph#createNode(String)}.
 */
public class Node {
  private final String label;

  Node(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
