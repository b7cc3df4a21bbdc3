package app.base;

/**
 * A directed graph holding its nodes and edges in the order they were created.
 */
public class Graph {
  private final NodeList nodes = new NodeList();
  private final EdgeList edges = new EdgeList();

  public Node createNode(String label) {
    Node node = new Node(label);
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    edges.add(edge);
    return edge;
  }

  public NodeCursor nodes() {
    return nodes.toCursor();
  }

  public EdgeCursor edges() {
    return edges.toCursor();
  }
}
