package graph.routing.penalty;

import graph.routing.Direction;

/**
 * Geometry helpers of the path search.
 */
class Helper {

	/**
	 * The side of the node data that the step's segment lies on, or null if it lies on none.
	 */
	static Direction findSide(PathStep step, NodeData data) {
		Segment segment = step.getSegment();
		if (segment == null) {
			return null;
		}
		double at = segment.getStart();
		if (segment.isHorizontal()) {
			if (at <= data.getLeft()) {
				return Direction.WEST;
			}
			return at >= data.getRight() ? Direction.EAST : null;
		}
		if (at <= data.getTop()) {
			return Direction.NORTH;
		}
		return at >= data.getBottom() ? Direction.SOUTH : null;
	}
}
