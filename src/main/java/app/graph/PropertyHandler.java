package app.graph;

/**
 * Applies a configuration's properties to a realizer that takes that configuration.
 */
public interface PropertyHandler {
  void apply(GenericNodeRealizer realizer);
}
