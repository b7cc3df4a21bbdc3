package graph.routing.penalty;

/**
 * A closed range [start, end] on one axis, with start not above end.
 */
public class Interval {

	private final double start;
	private final double end;

	public Interval(double start, double end) {
		this.start = start;
		this.end = end;
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

	public double getLength() {
		return end - start;
	}

	public boolean contains(double value) {
		return start <= value && value <= end;
	}

	/**
	 * Check if the two ranges meet, allowing a gap of up to epsilon between them.
	 */
	public boolean overlaps(Interval other, double epsilon) {
		return start <= other.end + epsilon && other.start <= end + epsilon;
	}

	/**
	 * Check if this range lies fully inside the other one.
	 */
	public boolean liesWithin(Interval other) {
		return other.start <= start && end <= other.end;
	}

	/**
	 * The distance from the range to the value, 0 if the range contains it.
	 */
	public double distanceTo(double value) {
		if (value < start) {
			return start - value;
		}
		return value > end ? value - end : 0.0;
	}
}
