/*
 * Declares no methods; sessions hold one and DefaultBendHandler implements it.
 */
package app.graph;

public interface BendHandler {
}
