package graph.routing.penalty;

import java.util.EnumMap;

/**
 * A cell of the routing grid: its bounds, its attributes and the graph of the labels in it.
 */
class NodeData {

	private final double left;
	private final double top;
	private final double right;
	private final double bottom;
	private final EnumMap<Attr, Object> attributes = new EnumMap<Attr, Object>(Attr.class);
	private final Graph segmentGraph = new Graph();

	NodeData(double left, double top, double right, double bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	double getLeft() {
		return left;
	}

	double getRight() {
		return right;
	}

	double getTop() {
		return top;
	}

	double getBottom() {
		return bottom;
	}

	/**
	 * @return the attribute's value or null if it is not set
	 */
	Object get(Attr key) {
		return attributes.get(key);
	}

	void set(Attr key, Object value) {
		attributes.put(key, value);
	}

	/**
	 * @return the graph whose nodes hold the labels lying in this cell
	 */
	Graph getSegmentGraph() {
		return segmentGraph;
	}
}
