package graph.routing.penalty;

/**
 * Attributes of a node data.
 */
enum Attr {
	// List of Double, the costs of the node labels crossed in the cell
	CROSSING_COSTS,
	// List of the node labels in the cell
	LABELS
}
