package app.graph;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener that reacts once a model has stopped adjusting and notifies the
 * owner if that model is the owner's current one.
 */
final class StateChangeHandler implements ChangeListener {
  private final AdjustableControl owner;


  StateChangeHandler(AdjustableControl owner) {
    this.owner = owner;
  }

  /**
   * Handles change notifications from the observed models.
   * @param e	The change notification to the listener.
   */
  public void stateChanged(ChangeEvent e) {
    AdjustableModel source = (AdjustableModel) e.getSource();
    if(!source.isAdjusting()) {
      // Unregisters as soon as the source stops adjusting, so each registration fires at most
      // once. A model that is no longer the owner's current one is dropped silently.
      source.removeChangeListener(this);
      if (source == AdjustableControl.getModel(owner)) {
        if(!AdjustableControl.getModel(owner).isAdjusting()) {
          owner.modelSettled();
        }
      }
    }
  }
}
