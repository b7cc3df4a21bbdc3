package app.graph;

/**
 * A child element of a node, see {@link GraphData#addChild(ChildElement)}.
 */
public class ChildElement {
  private final boolean active;

  public ChildElement(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }
}
