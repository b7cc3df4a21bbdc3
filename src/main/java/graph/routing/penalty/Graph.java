package graph.routing.penalty;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeList;
import java.util.HashMap;

/**
 * A set of nodes, some of which stand for edges.
 */
class Graph {

	private final NodeList nodeSet = new NodeList();
	private final HashMap<Edge, Node> nodes = new HashMap<Edge, Node>();

	NodeList getNodeSet() {
		return nodeSet;
	}

	/**
	 * @return the node standing for the edge or null if there is none
	 */
	Node getNode(Edge edge) {
		return nodes.get(edge);
	}

	void setNode(Edge edge, Node node) {
		nodes.put(edge, node);
	}
}
