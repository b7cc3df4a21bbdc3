package graph.routing.penalty;

import graph.base.Edge;
import java.util.Arrays;
import java.util.HashSet;

/**
 * What the penalties share while one edge is routed.
 */
class LabelContext {

	private final ListenerList listeners = new ListenerList();
	private final RoutingGraph graph;
	private final RoutedEdge routedEdge;
	private final PenaltyConfig config;
	private final LabelStore labelStore;
	private final NodeData nodeData;
	private final HashSet<NodeData> targets;

	/**
	 * @param nodeData where the search starts
	 * @param targets where the search may end
	 */
	LabelContext(RoutingGraph graph, RoutedEdge routedEdge, PenaltyConfig config, LabelStore labelStore, NodeData nodeData, NodeData... targets) {
		this.graph = graph;
		this.routedEdge = routedEdge;
		this.config = config;
		this.labelStore = labelStore;
		this.nodeData = nodeData;
		this.targets = new HashSet<NodeData>(Arrays.asList(targets));
	}

	ListenerList getListeners() {
		return listeners;
	}

	RoutingGraph getGraph() {
		return graph;
	}

	RoutedEdge getRoutedEdge() {
		return routedEdge;
	}

	/**
	 * @return the edge being routed
	 */
	Edge getEdge() {
		return routedEdge.getEdge();
	}

	PenaltyConfig getConfig() {
		return config;
	}

	LabelStore getLabelStore() {
		return labelStore;
	}

	NodeData getNodeData() {
		return nodeData;
	}

	/**
	 * Check if the node data is one where the search may end.
	 */
	boolean containsNode(NodeData data) {
		return targets.contains(data);
	}
}
