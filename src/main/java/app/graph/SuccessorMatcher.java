package app.graph;

import app.base.Node;
import app.util.Matcher;

/**
 * Accepts the nodes the finder matches; in the delegate's iteration these follow the edges that
 * lead to them.
 */
class SuccessorMatcher implements Matcher {
  private final ConnectedElementFinder finder;
  private final GraphContext context;

  SuccessorMatcher(ConnectedElementFinder finder, GraphContext context) {
    this.finder = finder;
    this.context = context;
  }

  public boolean matches(Object o) {
    return o instanceof Node && ConnectedElementFinder.matchesObject(finder, o, context);
  }
}
