package graph.routing.penalty;

/**
 * The crossings found by a Neighbor and the crossing to keep, if any.
 */
class Result {

	private final int value;
	private final LabelCrossing item;

	Result(int value, LabelCrossing item) {
		this.value = value;
		this.item = item;
	}

	int getValue() {
		return value;
	}

	/**
	 * @return true if there is a crossing to keep
	 */
	boolean isValid() {
		return item != null;
	}

	LabelCrossing getItem() {
		return item;
	}
}
