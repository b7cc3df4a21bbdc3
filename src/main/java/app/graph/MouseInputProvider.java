/*
 * Declares no methods; a realizer configuration holds one in its mouseInputProvider field.
 */
package app.graph;

public interface MouseInputProvider {
}
