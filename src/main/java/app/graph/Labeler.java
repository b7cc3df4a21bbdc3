/*
 * Declares no methods; a session holds one in its labeler field.
 */
package app.graph;

public interface Labeler {
}
