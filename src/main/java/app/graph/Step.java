package app.graph;

/**
 * A piece of work done in steps.
 */
interface Step {
  /** Does the next part of the work; true once nothing is left to do. */
  boolean runNext();
}
