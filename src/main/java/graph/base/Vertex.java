package graph.base;

import graph.routing.penalty.Interval;

/**
 * A vertex of the routing grid, covering an interval.
 */
public class Vertex {

	private final Interval interval;

	public Vertex(Interval interval) {
		this.interval = interval;
	}

	public Interval getInterval() {
		return interval;
	}
}
