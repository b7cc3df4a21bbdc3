package graph.routing;

import graph.base.Vertex;

/**
 * The free space on the four sides of a node.
 */
public class Margins {

	public static final Margins ZERO = new Margins(0.0, 0.0, 0.0, 0.0);

	public final double left;
	public final double right;
	public final double top;
	public final double bottom;

	public Margins(double left, double right, double top, double bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	/**
	 * The margins the layout graph holds for the vertex, or ZERO if it holds none.
	 */
	public static Margins forNode(LayoutGraph graph, Vertex vertex) {
		Margins result = graph.margins.get(vertex);
		return result != null ? result : ZERO;
	}

	public boolean equals(Object other) {
		if (!(other instanceof Margins)) {
			return false;
		}
		Margins m = (Margins)other;
		return left == m.left && right == m.right && top == m.top && bottom == m.bottom;
	}

	public int hashCode() {
		return Double.hashCode(left) + 31 * (Double.hashCode(right) + 31 * (Double.hashCode(top) + 31 * Double.hashCode(bottom)));
	}
}
