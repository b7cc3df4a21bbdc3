/*
 * Declares no methods; a realizer configuration holds one in its intersectionTest field.
 */
package app.graph;

public interface IntersectionTest {
}
