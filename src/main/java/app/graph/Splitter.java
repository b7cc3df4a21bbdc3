/*
 * Declares no methods; a session holds one in its splitter field.
 */
package app.graph;

public interface Splitter {
}
