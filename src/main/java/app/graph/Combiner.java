/*
 * Declares no methods; a session holds one in its combiner field.
 */
package app.graph;

public interface Combiner {
}
