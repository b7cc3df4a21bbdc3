/*
 * Declares no methods; a realizer configuration holds one in its layerHandler field.
 */
package app.graph;

public interface LayerHandler {
}
