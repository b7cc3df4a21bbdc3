package app.graph;

/**
 * A control showing an AdjustableModel. It counts as settled once its current model is not
 * adjusting.
 */
class AdjustableControl {
  private AdjustableModel model;
  private boolean settled;

  static AdjustableModel getModel(AdjustableControl control) {
    return control.model;
  }

  /** Makes model the current one; while it is adjusting, the control waits for it to settle. */
  void setModel(AdjustableModel model) {
    this.model = model;
    settled = false;
    if (model.isAdjusting()) {
      model.addChangeListener(new StateChangeHandler(this));
    } else {
      modelSettled();
    }
  }

  void modelSettled() {
    settled = true;
  }

  boolean isSettled() {
    return settled;
  }
}
