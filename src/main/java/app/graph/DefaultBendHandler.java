/*
 * Implements BendHandler, which declares no methods, so the body stays empty.
 */
package app.graph;

public class DefaultBendHandler implements BendHandler {
}
