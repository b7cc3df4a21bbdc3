package app.graph;

import java.util.Map;

/**
 * A node realizer whose components come from a configuration of the GenericNodeRealizerRegistry.
 * Its state follows the configuration: a change invalidates it and a refresh brings it up to date.
 */
public class GenericNodeRealizer {
  RealizerConfiguration configuration;
  private NodePainter painter;
  private boolean stateValid;

  public GenericNodeRealizer() {
    configuration = GenericNodeRealizerRegistry.getInstance().getDefaultConfiguration();
    refresh();
  }

  public GenericNodeRealizer(String configuration, Map implementations) {
    GenericNodeRealizerRegistry.initialize(this, configuration, implementations);
  }

  public String getConfiguration() {
    return configuration.name;
  }

  public NodePainter getPainter() {
    return painter;
  }

  void invalidateState() {
    stateValid = false;
  }

  void refresh() {
    if (!stateValid) {
      painter = configuration.painter;
      stateValid = true;
    }
  }
}
