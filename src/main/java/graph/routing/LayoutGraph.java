package graph.routing;

import graph.base.Vertex;
import java.util.HashMap;

/**
 * The graph being laid out, holding the margins kept free around its vertices.
 */
public class LayoutGraph {

	// read by Margins.forNode
	final HashMap<Vertex, Margins> margins = new HashMap<Vertex, Margins>();

	public void setMargins(Vertex vertex, Margins value) {
		margins.put(vertex, value);
	}
}
