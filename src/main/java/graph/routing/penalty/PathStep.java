package graph.routing.penalty;

import graph.routing.Direction;
import java.util.ArrayList;

/**
 * One step of a path: the segment crossed into a node data, linked to the step before.
 */
class PathStep {

	private final PathStep parent;
	private final Label label;
	private final Segment segment;
	private final NodeData nodeData;
	private final Direction side;
	private final boolean last;
	private boolean flag;
	// the LabelCrossing entries known at this step
	ArrayList crossings;

	/**
	 * @param parent the step before or null at the root
	 * @param side the side of the node data the step enters through
	 * @param last set for the last step of the path
	 */
	PathStep(PathStep parent, Label label, Segment segment, NodeData nodeData, Direction side, boolean last) {
		this.parent = parent;
		this.label = label;
		this.segment = segment;
		this.nodeData = nodeData;
		this.side = side;
		this.last = last;
	}

	PathStep getParent() {
		return parent;
	}

	Label getLabel() {
		return label;
	}

	Segment getSegment() {
		return segment;
	}

	NodeData getNodeData() {
		return nodeData;
	}

	Direction getSide() {
		return side;
	}

	boolean isLast() {
		return last;
	}

	boolean isFlag() {
		return flag;
	}

	void setFlag(boolean flag) {
		this.flag = flag;
	}
}
