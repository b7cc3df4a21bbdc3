/*
 * Declares no methods; a realizer configuration holds one in its selectionHandler field.
 */
package app.graph;

public interface SelectionHandler {
}
