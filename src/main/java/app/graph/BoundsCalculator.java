/*
 * Declares no methods; a realizer configuration holds one in its boundsCalculator field.
 */
package app.graph;

public interface BoundsCalculator {
}
