package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Node;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The data of a node within a {@link GraphContext}: its child elements and the edges at it.
 */
public class GraphData {
  static final boolean debugMode = false;

  private final GraphContext context;
  private final Node node;
  private final ArrayList children = new ArrayList();

  GraphData(GraphContext context, Node node) {
    this.context = context;
    this.node = node;
  }

  public void addChild(ChildElement child) {
    children.add(child);
  }

  public int getChildCount() {
    return children.size();
  }

  public Iterator children() {
    return children.iterator();
  }

  /** The number of edges that start or end at the node. */
  public int getEdgeCount() {
    return edges().size();
  }

  /** The data of the i-th edge that starts or ends at the node, in the graph's edge order. */
  public EdgeData getEdge(int i) {
    return context.getEdgeData((Edge) edges().get(i));
  }

  private ArrayList edges() {
    ArrayList edges = new ArrayList();
    for (EdgeCursor ec = context.getGraph().edges(); ec.hasNext(); ec.next()) {
      Edge edge = ec.edge();
      if (edge.getSource() == node || edge.getTarget() == node) {
        edges.add(edge);
      }
    }
    return edges;
  }
}
