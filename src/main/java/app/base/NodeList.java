package app.base;

import java.util.ArrayList;

public class NodeList extends ArrayList {
  /** A cursor over the nodes this list holds when the cursor reads them. */
  public NodeCursor toCursor() {
    return new NodeCursor(this);
  }
}
