/*
 * Declares no methods; a realizer configuration holds one in its containmentTest field.
 */
package app.graph;

public interface ContainmentTest {
}
