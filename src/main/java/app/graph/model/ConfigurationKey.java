/*
 * Declares no methods; a realizer configuration holds one in its configurationKey field.
 */
package app.graph.model;

public interface ConfigurationKey {
}
