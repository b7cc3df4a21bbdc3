/*
 * Declares no methods; a session holds one in its painter field.
 */
package app.graph;

public interface Painter {
}
