/*
 * Declares no methods, so an empty anonymous class can implement it.
 */
package app.graph;

public interface NodePainter {
}
