/*
 * Declares no methods; a session holds one in its router field.
 */
package app.graph;

public interface Router {
}
