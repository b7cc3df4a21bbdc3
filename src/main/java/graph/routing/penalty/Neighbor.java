package graph.routing.penalty;

/**
 * The area of a label in a cell, given by two ranges, and how paths cross it.
 */
class Neighbor {

	private final Object key;
	private final Interval first;
	private final Interval second;

	/**
	 * @param key what the label belongs to
	 */
	Neighbor(Object key, Interval first, Interval second) {
		this.key = key;
		this.first = first;
		this.second = second;
	}

	/**
	 * One crossing if the first range meets the first and the second the second range of the
	 * area. The crossing kept is the previous one or a new one of the branch's key.
	 * @param previous the crossing found before or null
	 */
	Result compute(Label branch, LabelCrossing previous, Interval xRange, Interval yRange) {
		if (!first.overlaps(xRange, 0.0) || !second.overlaps(yRange, 0.0)) {
			return new Result(0, null);
		}
		return new Result(1, previous != null ? previous : new LabelCrossing(branch.getKey(), key));
	}
}
