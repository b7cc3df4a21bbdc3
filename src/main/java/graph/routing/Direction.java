package graph.routing;

/**
 * The four directions of orthogonal routing; north points to smaller y.
 */
public enum Direction {
	NORTH, EAST, SOUTH, WEST
}
