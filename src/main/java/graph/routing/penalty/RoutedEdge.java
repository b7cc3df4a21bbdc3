package graph.routing.penalty;

import graph.base.Edge;

/**
 * An edge being routed with its two ends and the rules for its first and last segment.
 */
class RoutedEdge {

	private final Edge edge;
	private final EdgeEnd source;
	private final EdgeEnd target;
	private boolean hasStart;
	private boolean hasEnd;
	private boolean atStart;
	private boolean atEnd;

	RoutedEdge(Edge edge, EdgeEnd source, EdgeEnd target) {
		this.edge = edge;
		this.source = source;
		this.target = target;
	}

	/**
	 * @param hasStart the first segment is ruled at the source
	 * @param hasEnd the last segment is ruled at the target
	 * @param atStart the path starts at the source's endpoint
	 * @param atEnd the path ends at the target's endpoint
	 */
	void setFlags(boolean hasStart, boolean hasEnd, boolean atStart, boolean atEnd) {
		this.hasStart = hasStart;
		this.hasEnd = hasEnd;
		this.atStart = atStart;
		this.atEnd = atEnd;
	}

	Edge getEdge() {
		return edge;
	}

	EdgeEnd getSource() {
		return source;
	}

	EdgeEnd getTarget() {
		return target;
	}

	boolean hasFlag() {
		return hasStart;
	}

	boolean hasEndFlag() {
		return hasEnd;
	}

	boolean isStartFlag() {
		return atStart;
	}

	boolean isEndFlag() {
		return atEnd;
	}
}
