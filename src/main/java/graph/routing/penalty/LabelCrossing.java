package graph.routing.penalty;

/**
 * A crossing of a path's label with the label of a key.
 */
class LabelCrossing {

	private final Object label;
	private final Object key;

	/**
	 * @param label what the crossing path belongs to
	 * @param key what the crossed label belongs to
	 */
	LabelCrossing(Object label, Object key) {
		this.label = label;
		this.key = key;
	}

	Object getLabel() {
		return label;
	}

	Object getKey() {
		return key;
	}
}
