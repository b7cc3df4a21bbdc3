/*
 * Checks that an AdjustableControl settles only when the model it currently holds stops adjusting.
 * A control given a model mid-adjustment stays unsettled until that model stops, and a model that
 * has been replaced no longer affects the control.
 */
package app.graph;

import static org.junit.Assert.*;

import org.junit.Test;

public class StateChangeHandlerTest {
  @Test
  public void controlSettlesWhenModelStopsAdjusting() {
    AdjustableModel m = new AdjustableModel();
    m.setAdjusting(true);
    AdjustableControl control = new AdjustableControl();
    control.setModel(m);
    assertFalse(control.isSettled());
    m.setAdjusting(false);
    assertTrue(control.isSettled());
  }

  @Test
  public void modelNoLongerCurrentIsIgnored() {
    AdjustableModel old = new AdjustableModel();
    old.setAdjusting(true);
    AdjustableModel current = new AdjustableModel();
    current.setAdjusting(true);
    AdjustableControl control = new AdjustableControl();
    control.setModel(old);
    control.setModel(current);
    old.setAdjusting(false);
    assertFalse(control.isSettled());
  }
}
