/*
 * Declares no methods; a session holds one in its portResolver field.
 */
package app.graph;

public interface PortResolver {
}
