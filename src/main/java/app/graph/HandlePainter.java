/*
 * Declares no methods; a realizer configuration holds one in its handlePainter field.
 */
package app.graph;

public interface HandlePainter {
}
