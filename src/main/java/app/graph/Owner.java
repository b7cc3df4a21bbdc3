/*
 * Declares no methods; a BaseRenderable takes one in its constructor.
 */
package app.graph;

public interface Owner {
}
