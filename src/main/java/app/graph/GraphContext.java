package app.graph;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.graph.model.NodeLookup;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A graph together with its selection (of nodes, edges and edge labels), the data kept for its
 * nodes and edges, and an optional node lookup.
 */
class GraphContext {
  private final Graph graph;
  private final Set selection = new HashSet();
  private final Map data = new HashMap();
  private NodeLookup nodeLookup;

  GraphContext(Graph graph) {
    this.graph = graph;
  }

  Graph getGraph() {
    return graph;
  }

  void select(Object element) {
    selection.add(element);
  }

  boolean isSelected(Object element) {
    return selection.contains(element);
  }

  boolean isNodeSelected(Node node) {
    return isSelected(node);
  }

  boolean isEdgeSelected(Edge edge) {
    return isSelected(edge);
  }

  NodeLookup getNodeLookup() {
    return nodeLookup;
  }

  void setNodeLookup(NodeLookup nodeLookup) {
    this.nodeLookup = nodeLookup;
  }

  /** The data of node, created on first request and kept from then on. */
  GraphData getNodeData(Node node) {
    GraphData gd = (GraphData) data.get(node);
    if (gd == null) {
      gd = new GraphData(this, node);
      data.put(node, gd);
    }
    return gd;
  }

  /** The data of edge, created on first request and kept from then on. */
  EdgeData getEdgeData(Edge edge) {
    EdgeData egd = (EdgeData) data.get(edge);
    if (egd == null) {
      egd = new EdgeData(this, edge);
      data.put(edge, egd);
    }
    return egd;
  }
}
