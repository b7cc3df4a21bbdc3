/*
 * Declares no methods; a realizer configuration holds one in its tooltipProvider field.
 */
package app.graph;

public interface TooltipProvider {
}
