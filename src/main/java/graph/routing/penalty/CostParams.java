/*
 * Holds seven penalty weights as immutable doubles, fixed at construction and only read back
 * through package-private getters. Nothing here combines them, so how each weight enters a cost is
 * up to the penalty that reads it.
 */
package graph.routing.penalty;

/**
 * The weights of the penalties.
 */
class CostParams {

	private final double segmentPenalty;
	private final double labelPenalty;
	private final double crossWeight;
	private final double nodeWeight;
	private final double labelWeight;
	private final double minA;
	private final double minB;

	/**
	 * Arguments are stored in order with no range check, so swapping two of these same-typed
	 * doubles at a call site still compiles.
	 */
	CostParams(double segmentPenalty, double labelPenalty, double crossWeight, double nodeWeight, double labelWeight, double minA, double minB) {
		this.segmentPenalty = segmentPenalty;
		this.labelPenalty = labelPenalty;
		this.crossWeight = crossWeight;
		this.nodeWeight = nodeWeight;
		this.labelWeight = labelWeight;
		this.minA = minA;
		this.minB = minB;
	}

	double getSegmentPenalty() {
		return segmentPenalty;
	}

	double getLabelPenalty() {
		return labelPenalty;
	}

	double getCrossWeight() {
		return crossWeight;
	}

	double getNodeWeight() {
		return nodeWeight;
	}

	double getLabelWeight() {
		return labelWeight;
	}

	double getMinA() {
		return minA;
	}

	double getMinB() {
		return minB;
	}
}
