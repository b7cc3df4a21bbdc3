/*
 * Implements PathCalculator, which declares no methods, so the body stays empty.
 */
package app.graph;

public class DefaultPathCalculator implements PathCalculator {
}
