package graph.routing.penalty;

import graph.base.Edge;
import graph.base.Vertex;
import graph.routing.Direction;
import java.util.ArrayList;

/**
 * A label of the search: either one of a path (type 0 continues the label before it) or one
 * lying in a cell that paths may cross.
 */
class Label {

	private final int type;
	private final Edge edge;
	private final Vertex node;
	private final Object key;
	private final Direction direction;
	private final Neighbor neighbor;
	private final LabelGroup group;
	// the LabelCrossing entries stored for this label
	ArrayList crossList;

	/**
	 * @param key what the label belongs to
	 * @param neighbor prices paths crossing the label
	 * @param group the group counted once, or null
	 */
	Label(int type, Edge edge, Vertex node, Object key, Direction direction, Neighbor neighbor, LabelGroup group) {
		this.type = type;
		this.edge = edge;
		this.node = node;
		this.key = key;
		this.direction = direction;
		this.neighbor = neighbor;
		this.group = group;
	}

	int getType() {
		return type;
	}

	Edge getEdge() {
		return edge;
	}

	Vertex getNode() {
		return node;
	}

	Object getKey() {
		return key;
	}

	Direction getDirection() {
		return direction;
	}

	Neighbor getNeighbor() {
		return neighbor;
	}

	LabelGroup getGroup() {
		return group;
	}

	/**
	 * @return the number of crossings stored for this label
	 */
	int count() {
		return crossList == null ? 0 : crossList.size();
	}
}
