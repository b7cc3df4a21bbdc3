package graph.routing.penalty;

import java.util.List;

/**
 * Notified when a segment is added to a path step.
 */
interface SegmentListener {

	/**
	 * @param split receives the segments to add in place of the segment
	 */
	void segmentAdded(PathStep step, NodeData data, Segment segment, List split, LabelContext context);
}
