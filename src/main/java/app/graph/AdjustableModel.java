package app.graph;

import java.util.ArrayList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A model that is adjusting for a while, such as during a drag, and tells its listeners whenever
 * that changes.
 */
class AdjustableModel {
  private final ArrayList listeners = new ArrayList();
  private boolean adjusting;

  boolean isAdjusting() {
    return adjusting;
  }

  void setAdjusting(boolean adjusting) {
    if (this.adjusting == adjusting) {
      return;
    }
    this.adjusting = adjusting;
    ChangeEvent e = new ChangeEvent(this);
    // a copy, since listeners may remove themselves while notified
    Object[] current = listeners.toArray();
    for (int i = 0; i < current.length; i++) {
      ((ChangeListener) current[i]).stateChanged(e);
    }
  }

  void addChangeListener(ChangeListener l) {
    listeners.add(l);
  }

  void removeChangeListener(ChangeListener l) {
    listeners.remove(l);
  }
}
