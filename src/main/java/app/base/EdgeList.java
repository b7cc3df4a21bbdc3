package app.base;

import java.util.ArrayList;

public class EdgeList extends ArrayList {
  /** A cursor over the edges this list holds when the cursor reads them. */
  public EdgeCursor toCursor() {
    return new EdgeCursor(this);
  }
}
