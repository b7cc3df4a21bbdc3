/*
 * Declares no methods; a session holds one in its resolver field.
 */
package app.graph;

public interface Resolver {
}
