/*
 * Declares no methods; a session holds one in its edgeRouter field.
 */
package app.graph;

public interface EdgeRouter {
}
