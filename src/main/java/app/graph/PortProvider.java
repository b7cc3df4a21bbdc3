/*
 * Declares no methods; a realizer configuration holds one in its portProvider field.
 */
package app.graph;

public interface PortProvider {
}
