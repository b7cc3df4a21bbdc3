/*
 * Declares no methods; a realizer configuration holds one in its clipTest field.
 */
package app.graph;

public interface ClipTest {
}
