/*
 * Declares no methods; a session holds one in its connectionFilter field.
 */
package app.graph;

public interface ConnectionFilter {
}
