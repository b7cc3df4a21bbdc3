package app.graph;

import app.base.Node;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the diagram of each node; a node gets its diagram the first time it is asked for.
 */
public final class Environment {
  private static final Environment instance = new Environment();

  private final Map diagrams = new WeakHashMap();

  private Environment() {
  }

  public static Environment getInstance() {
    return instance;
  }

  public synchronized Diagram diagramOf(Node node) {
    Diagram diagram = (Diagram) diagrams.get(node);
    if (diagram == null) {
      diagram = new Diagram();
      diagrams.put(node, diagram);
    }
    return diagram;
  }
}
