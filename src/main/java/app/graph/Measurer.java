/*
 * Declares no methods; a session holds one in its measurer field.
 */
package app.graph;

public interface Measurer {
}
