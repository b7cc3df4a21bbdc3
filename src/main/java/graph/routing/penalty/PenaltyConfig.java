/*
 * Bundles the cost weights with the lengths given for a path's first and last segment; all three
 * are fixed at construction and only read back.
 */
package graph.routing.penalty;

/**
 * The settings of the penalties.
 */
class PenaltyConfig {

	private final CostParams params;
	private final double firstSegmentLength;
	private final double lastSegmentLength;

	PenaltyConfig(CostParams params, double firstSegmentLength, double lastSegmentLength) {
		this.params = params;
		this.firstSegmentLength = firstSegmentLength;
		this.lastSegmentLength = lastSegmentLength;
	}

	CostParams getParams() {
		return params;
	}

	double getFirstSegmentLength() {
		return firstSegmentLength;
	}

	double getLastSegmentLength() {
		return lastSegmentLength;
	}
}
