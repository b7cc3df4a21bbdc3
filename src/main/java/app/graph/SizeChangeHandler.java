/*
 * Declares no methods; a realizer configuration holds one in its sizeChangeHandler field.
 */
package app.graph;

public interface SizeChangeHandler {
}
