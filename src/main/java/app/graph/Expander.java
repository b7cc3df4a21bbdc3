package app.graph;

import app.base.Graph;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The state of expanding the nodes of a graph: the nodes already expanded, the work still pending
 * and the candidates that still have something to expand.
 */
class Expander {
  final Graph graph;
  final Set expanded = new HashSet();
  final Collection pending = new ArrayList();
  final ArrayList output = new ArrayList();

  Expander(Graph graph) {
    this.graph = graph;
  }
}
