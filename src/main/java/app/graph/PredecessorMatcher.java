package app.graph;

import app.base.Edge;
import app.util.Matcher;

/**
 * Accepts the edges the finder matches; in the delegate's iteration these precede the nodes they
 * lead to.
 */
class PredecessorMatcher implements Matcher {
  private final ConnectedElementFinder finder;
  private final GraphContext context;

  PredecessorMatcher(ConnectedElementFinder finder, GraphContext context) {
    this.finder = finder;
    this.context = context;
  }

  public boolean matches(Object o) {
    return o instanceof Edge && ConnectedElementFinder.matchesObject(finder, o, context);
  }
}
