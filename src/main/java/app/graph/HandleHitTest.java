/*
 * Declares no methods; a realizer configuration holds one in its handleHitTest field.
 */
package app.graph;

public interface HandleHitTest {
}
