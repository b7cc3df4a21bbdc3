package graph.base;

import graph.routing.penalty.Interval;

/**
 * An edge between two vertices.
 */
public class Edge {

	private final Vertex start;
	private final Vertex end;

	public Edge(Vertex start, Vertex end) {
		this.start = start;
		this.end = end;
	}

	public Vertex getStart() {
		return start;
	}

	public Vertex getEnd() {
		return end;
	}

	/**
	 * Check if the vertex is one of the two endpoints, compared by identity.
	 */
	public boolean containsNode(Vertex vertex) {
		return start == vertex || end == vertex;
	}

	/**
	 * The interval spanned by both endpoints, so [0, 5] and [8, 10] give [0, 10].
	 */
	public Interval getInterval() {
		Interval a = start.getInterval();
		Interval b = end.getInterval();
		return new Interval(Math.min(a.getStart(), b.getStart()), Math.max(a.getEnd(), b.getEnd()));
	}
}
