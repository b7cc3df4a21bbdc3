package graph.routing.penalty;

import graph.geom.Rect;
import graph.routing.Direction;
import graph.routing.LayoutGraph;
import graph.routing.Margins;
import java.util.List;

/**
 * Penalizes first and last segments of the edge that are shorter than the
 * configured minimal lengths.
 */
class FirstLastSegmentPenalty extends Penalty implements SegmentListener, PenaltyListener {

	// tolerance for interval overlaps
	private static final double epsilon = 1E-6;

	// region around the source node, extended by the margin and the start offsets
	private Rect allowedRegion;
	private Interval xRange;
	private Interval yRange;
	private double penalty;
	private double margin;
	private double lengthThreshold;
	private boolean penaltyApplies;
	private boolean active;
	private Margins startOffset;
	private Margins endOffset;

	protected void clear() {
		super.clear();
		allowedRegion = null;
		xRange = null;
		yRange = null;
		startOffset = null;
		endOffset = null;
	}

	protected void install(LabelContext context) {
		super.install(context);
		// register for the step resets
		context.getListeners().add(this);
	}

	protected void attach(LabelContext context) {
		super.attach(context);
		LayoutGraph layoutGraph = getGraph().getLayoutGraph();
		RoutedEdge edge = context.getRoutedEdge();
		startOffset = edge.hasFlag() ? Margins.forNode(layoutGraph, edge.getSource().getNode()) : Margins.ZERO;
		endOffset = edge.hasEndFlag() ? Margins.forNode(layoutGraph, edge.getTarget().getNode()) : Margins.ZERO;
		PenaltyConfig config = context.getConfig();
		penalty = config.getParams().getSegmentPenalty();
		margin = config.getFirstSegmentLength();
		lengthThreshold = config.getLastSegmentLength();
		active = penalty > 0.0 && (lengthThreshold > 0.0 || margin > 0.0 || !Margins.ZERO.equals(startOffset) || !Margins.ZERO.equals(endOffset));
		// The region and the segment listener exist only for edges with the start flag. xRange and
		// yRange stay null otherwise, and every use of them is guarded by the same flag and
		// margin/offset condition.
		if (active && context.getRoutedEdge().hasFlag()) {
			if (margin > 0.0 || !Margins.ZERO.equals(startOffset)) {
				Rect bounds = context.getRoutedEdge().getSource().getBounds();
				// For example, x 10, width 20, margin 5, left offset 2 and right offset 3 give [3,
				// 38].
				xRange = new Interval(bounds.getX() - margin - startOffset.left, bounds.getX() + bounds.getWidth() + margin + startOffset.right);
				yRange = new Interval(bounds.getY() - margin - startOffset.top, bounds.getY() + bounds.getHeight() + margin + startOffset.bottom);
				allowedRegion = new Rect(xRange.getStart(), yRange.getStart(), xRange.getLength(), yRange.getLength());
			}
			context.getListeners().addSegmentListener(this);
		}
	}

	/**
	 * Unregister from the segment listener
	 */
	protected void detach(LabelContext context) {
		super.detach(context);
		if (active && context.getRoutedEdge().hasFlag()) {
			context.getListeners().removeSegmentListener(this);
		}
	}

	/**
	 * Unregister from the segment listener
	 */
	protected void reset(PathState state) {
		super.reset(state);
		if (active && getContext().getRoutedEdge().hasFlag()) {
			getContext().getListeners().removeSegmentListener(this);
		}
	}

	protected void init(LabelContext context) {
		super.init(context);
		context.getListeners().remove(this);
	}

	protected void finish(LabelContext context) {
		super.finish(context);
		context.getListeners().remove(this);
	}

	void apply(PathStep step, NodeData data, Segment[] segments, Label[] branches, double[] values, double[] total) {
		if (!active) {
			// skip all
			recordStep("minimal first/last segment length penalty", 0.0, false);
			if (!DEBUG) {
				return;
			}
		}
		// the start part applies only if the step's segment touches the allowed region
		penaltyApplies = getContext().getRoutedEdge().hasFlag() &&
						(margin > 0.0 || !Margins.ZERO.equals(startOffset)) &&
						step.getSegment() != null &&
						!atEndpoint(true) &&
						step.isLast() == false &&
						Segment.overlap(allowedRegion, step.getSegment());
		super.apply(step, data, segments, branches, values, total);
	}

	/**
	 * Evaluates the segment against the region around the source node and
	 * the minimal length at the target.
	 */
	protected double compute(PathStep step, NodeData data, Segment target, Label branch, double count) {
		double result = 0.0;

		if (penaltyApplies) {
			// Type 1 tests the segment's fixed coordinate against the range along it. Type 2 tests
			// overlap with the perpendicular range within epsilon. Type 3 requires the node data
			// to lie fully inside.
			if (branch.getType() == 1) {
				// the segment's coordinate lies within the region
				if ((target.isHorizontal() ? xRange : yRange).contains(target.getStart())) {
					result = penalty; // base cost
				}
			}
			if (branch.getType() == 2) {
				if (target.getInterval().overlaps(target.isHorizontal() ? yRange : xRange, epsilon)) {
					result = penalty; // base cost
				}
			}
			if (branch.getType() == 3 && step.getSegment() != null) {
				boolean overlap = false;
				NodeData nodeData = step.getNodeData();
				if (step.getSegment().isHorizontal()) {
					if (xRange.contains(nodeData.getLeft())) {
						overlap = xRange.contains(nodeData.getRight());
					}
					if (DEBUG) {
						overlap = yRange.contains(nodeData.getTop()) && yRange.contains(nodeData.getBottom());
					}
				}
				else {
					overlap = yRange.contains(nodeData.getTop()) && yRange.contains(nodeData.getBottom());
				}
				// node data lies within the region
				if (overlap) {
					result = penalty;
				}
			}
		}

		// minimal length of the last segment
		if (getContext().getRoutedEdge().hasEndFlag() && (lengthThreshold > 0.0 || !Margins.ZERO.equals(endOffset))) {
			if (getContext().containsNode(data) && !atEndpoint(false) && isTooShort(step, branch, target)) {
				result += penalty;
			}
		}

		record("minimal first/last segment length penalty", result, false);
		return result;
	}

	/**
	 * Check if the remaining space before the given segment is shorter than the
	 * required length.
	 * @param step
	 * @param source
	 * @param target
	 * @return
	 */
	private boolean isTooShort(PathStep step, Label source, Segment target) {
		boolean horizontal = target.isHorizontal();
		Direction direction = source.getDirection();
		double length = lengthThreshold;

		// add the end offset of the side the segment enters from
		if (Direction.NORTH.equals(direction)) {
			length += endOffset.bottom;
		}
		else if (Direction.WEST.equals(direction)) {
			length += endOffset.right;
		}
		else if (Direction.SOUTH.equals(direction)) {
			length += endOffset.top;
		}
		else {
			length += endOffset.left;
		}

		// skip the continuation labels
		Label label = source;
		PathStep check = step;
		// Walks up past continuation labels to the first other label and its step.
		while (check != null && label != null && label.getType() == 0) {
			label = check.getLabel();
			check = check.getParent();
		}

		if (check != null && label != null) {
			switch (label.getType()) {
				case 1:
				case 3: {
					NodeData nodeData = check.getNodeData();
					Interval interval = horizontal ? new Interval(nodeData.getLeft(), nodeData.getRight()) :
											new Interval(nodeData.getTop(), nodeData.getBottom());
					return interval.distanceTo(target.getStart()) + interval.getLength() < length;
				}
				case 2: {
					Segment segment = check.getSegment();
					return segment.getInterval().distanceTo(target.getStart()) + segment.getLength() < length;
				}
				// Unknown label types always count as too short.
				default:
					return true;
			}
		}

		// When no other label is found, the distance is measured from the reached step's node
		// data, or from the context's node data when the root is passed.
		NodeData dest = (check != null ? check.getNodeData() : getContext().getNodeData());
		Interval interval = horizontal ? new Interval(dest.getLeft(), dest.getRight()) :
								new Interval(dest.getTop(), dest.getBottom());
		return interval.distanceTo(target.getStart()) < length;
	}

	private boolean atEndpoint(boolean atStart) {
		RoutedEdge edge = getContext().getRoutedEdge();
		if ((atStart && edge.isStartFlag()) || (!atStart && edge.isEndFlag())) {
			return true;
		}
		return false;
	}

	/**
	 * Adds merged and split segments near the source node.
	 */
	public void segmentAdded(PathStep step, NodeData data, Segment target, List split, LabelContext context) {
		if (!active) {
			return;
		}
		// horizontal is the opposite of the target's orientation.
		boolean horizontal = !target.isHorizontal();
		Segment segment = step.getSegment();
		if (step.isLast() == false && segment != null && (margin > 0.0 || !Margins.ZERO.equals(startOffset))) {
			if (Helper.findSide(step, data) == step.getSide() && (horizontal ? yRange : xRange).contains(target.getStart()) && !target.getInterval().liesWithin(segment.getInterval())) {
				Segment seg = Segment.merge(segment, target);
				// A failed merge ends handling of this segment, so the split below is skipped as
				// well.
				if (seg == null) {
					// merging failed, skip this one
					return;
				}
				split.add(seg);
			}
			if (segment.isHorizontal() == horizontal) {
				// part of the segment outside of the region
				Interval segmentInterval = target.getInterval();
				Interval regionRange = horizontal ? xRange : yRange;
				Interval interval = outsidePart(segmentInterval, regionRange);
				if (interval != null) {
					split.add(new Segment(interval.getStart(), interval.getEnd(), target.getStart(), target.isHorizontal()));
				}
			}
		}
	}

	/**
	 * Return the part of the left range outside of the right range, or null if the ranges
	 * do not overlap or the left range lies within the right one
	 * @param left
	 * @param right
	 * @return
	 */
	private Interval outsidePart(Interval left, Interval right) {
		Interval result = null;

		if (left.overlaps(right, epsilon) && !left.liesWithin(right)) {
			// For example, [0, 10] against [5, 20] gives [0, 5], and [10, 30] against [5, 20]
			// gives [20, 30].
			if (left.getStart() < right.getStart()) {
				result = new Interval(left.getStart(), right.getStart());
			}
			else {
				result = new Interval(right.getEnd(), left.getEnd());
			}
		}
		return result;
	}

	/**
	 * Sets the step's flag unless the parent step continues on the same line
	 * on the same side.
	 */
	public void prepareStep(PathStep step, LabelContext context, byte direction) {
		if (direction != 0) {
			PathStep parent = step.getParent();
			// Without a parent segment, the flag is cleared.
			if (parent == null || parent.getSegment() == null) {
				step.setFlag(false);
				if (!DEBUG) {
					return;
				}
			}
			if (parent.isLast()) {
				step.setFlag(true);
				if (!DEBUG) {
					return;
				}
			}
			// The flag is set when the side changes, when the segments are not on one line, or
			// when the parent's label has a count above zero. Otherwise it is cleared.
			if (parent.getSide() != step.getSide() || !parent.getSegment().sameLine(step.getSegment()) || (parent.getLabel() != null && parent.getLabel().count() > 0)) {
				step.setFlag(true);
				if (!DEBUG) {
					return;
				}
			}
			step.setFlag(false);
		}
	}

}
