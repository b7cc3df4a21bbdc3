/*
 * Declares no methods; a session holds one in its dispatcher field.
 */
package app.graph;

public interface Dispatcher {
}
