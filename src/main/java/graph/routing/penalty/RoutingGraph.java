package graph.routing.penalty;

import graph.routing.LayoutGraph;

/**
 * The graph the edges are routed in: the layout graph and the routing graph built from it.
 */
class RoutingGraph {

	private final LayoutGraph layoutGraph;
	private final Graph routing;

	RoutingGraph(LayoutGraph layoutGraph, Graph routing) {
		this.layoutGraph = layoutGraph;
		this.routing = routing;
	}

	LayoutGraph getLayoutGraph() {
		return layoutGraph;
	}

	Graph getRouting() {
		return routing;
	}
}
