/*
 * Checks that a half height given as -3 reads back as 3, that y is kept, and that the segment
 * stays null until setSegment supplies its two endpoints.
 */
package app.graph;

import static org.junit.Assert.*;

import app.geom.Segment;
import org.junit.Test;

public class PortSpecTest {
  @Test
  public void buildsSpecAndSegment() {
    PortSpec spec = new PortSpec(-3, 5);
    assertEquals(3.0, spec.getHalfHeight(), 0);
    assertEquals(5.0, spec.getY(), 0);
    assertNull(spec.getSegment());
    spec.setSegment(1, 2, 4, 6);
    Segment s = spec.getSegment();
    assertEquals(1.0, s.getStart().getX(), 0);
    assertEquals(6.0, s.getEnd().getY(), 0);
  }
}
