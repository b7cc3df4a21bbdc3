/*
 * Declares no methods; sessions hold one and DefaultPathCalculator implements it.
 */
package app.graph;

public interface PathCalculator {
}
