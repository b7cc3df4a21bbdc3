/*
 * Declares no methods; a realizer configuration holds one in its labelProvider field.
 */
package app.graph;

public interface LabelProvider {
}
