package graph.routing.penalty;

import graph.geom.Rect;

/**
 * A border crossed by a path step. A horizontal segment is crossed moving horizontally: it lies at
 * the x coordinate start and spans its interval in y. A vertical one lies at y and spans x.
 */
class Segment {

	private final Interval interval;
	private final double start;
	private final boolean horizontal;

	Segment(double from, double to, double start, boolean horizontal) {
		this.interval = new Interval(from, to);
		this.start = start;
		this.horizontal = horizontal;
	}

	boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * @return the fixed coordinate of the segment
	 */
	double getStart() {
		return start;
	}

	Interval getInterval() {
		return interval;
	}

	double getLength() {
		return interval.getLength();
	}

	/**
	 * Check if both segments have the same orientation and coordinate.
	 */
	boolean sameLine(Segment other) {
		return horizontal == other.horizontal && start == other.start;
	}

	/**
	 * Check if the segment meets the closed rectangle.
	 */
	static boolean overlap(Rect rect, Segment segment) {
		Interval x = new Interval(rect.getX(), rect.getX() + rect.getWidth());
		Interval y = new Interval(rect.getY(), rect.getY() + rect.getHeight());
		if (segment.horizontal) {
			return x.contains(segment.start) && segment.interval.overlaps(y, 0.0);
		}
		return y.contains(segment.start) && segment.interval.overlaps(x, 0.0);
	}

	/**
	 * Joins two segments on the same line whose intervals meet, so [0, 5] and [3, 9] give [0, 9].
	 * @return the joined segment or null if the segments cannot be joined
	 */
	static Segment merge(Segment first, Segment second) {
		if (!first.sameLine(second) || !first.interval.overlaps(second.interval, 0.0)) {
			return null;
		}
		return new Segment(Math.min(first.interval.getStart(), second.interval.getStart()),
					Math.max(first.interval.getEnd(), second.interval.getEnd()), first.start, first.horizontal);
	}
}
