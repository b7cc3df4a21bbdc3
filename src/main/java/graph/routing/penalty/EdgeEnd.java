package graph.routing.penalty;

import graph.base.Vertex;
import graph.geom.Rect;

/**
 * An end of a routed edge: its node and the node's bounds.
 */
class EdgeEnd {

	private final Vertex node;
	private final Rect bounds;

	EdgeEnd(Vertex node, Rect bounds) {
		this.node = node;
		this.bounds = bounds;
	}

	Vertex getNode() {
		return node;
	}

	Rect getBounds() {
		return bounds;
	}
}
