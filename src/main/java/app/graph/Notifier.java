/*
 * Declares no methods; a session holds one in its notifier field.
 */
package app.graph;

public interface Notifier {
}
