package app.graph;

import app.graph.model.ConfigurationKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds known GenericNodeRealizer configurations.
 */
public final class GenericNodeRealizerRegistry {
  /**
   * Never put into configurations, so it is not found by name and not listed in the names.
   */
  private final RealizerConfiguration defaultConfig;

  Map configurations;
  Set configurationNames;


  private static final GenericNodeRealizerRegistry instance = new GenericNodeRealizerRegistry();

  public static GenericNodeRealizerRegistry getInstance() {
    return instance;
  }

  private GenericNodeRealizerRegistry() {
    defaultConfig = new RealizerConfiguration("DEFAULT");
    configurations = new HashMap();
    // A view of the key set, so it follows every later add and remove.
    configurationNames = Collections.unmodifiableSet(configurations.keySet());
  }

  public Map newConfigurationMap() {
    return new HashMap();
  }

  /**
   * Add a new configuration to this GenericNodeRealizerRegistry
   *
   * @param name   name of the new configuration
   * @param config map from component classes to their implementations
   */
  public void addConfiguration(String name, Map config) {
    // Values are read out of config here, so later changes to that map have no effect. Re-adding a
    // name replaces the entry. Realizers already holding the old object keep it.
    RealizerConfiguration conf = createConfiguration(name, config);
    configurations.put(name, conf);
  }

  /**
   * Get the component of the specified class for the specified configuration.
   * @param configName name of the configuration
   * @param componentClass class of the requested component
   * @return null if no configuration with the given name exists or the component class does not exist
   * in the configuration.
   */
  public Object getComponent(String configName, Class componentClass) {
    RealizerConfiguration configuration = (RealizerConfiguration) configurations.get(configName);
    if (configuration == null) {
      return null;
    }
    // Matched by exact Class identity; subtypes or unlisted classes return null.
    if (componentClass == NodePainter.class) {
      return configuration.painter;
    } else if (componentClass == ContainmentTest.class) {
      return configuration.containmentTest;
    } else if (componentClass == IntersectionTest.class) {
      return configuration.intersectionTest;
    } else if (componentClass == HandlePainter.class) {
      return configuration.handlePainter;
    } else if (componentClass == HandleHitTest.class) {
      return configuration.handleHitTest;
    } else if (componentClass == BoundsCalculator.class) {
      return configuration.boundsCalculator;
    } else if (componentClass == UserDataSerializer.class) {
      return configuration.userDataSerializer;
    } else if (componentClass == SizeChangeHandler.class) {
      return configuration.sizeChangeHandler;
    } else if (componentClass == LayerHandler.class) {
      return configuration.layerHandler;
    } else if (componentClass == ClipTest.class) {
      return configuration.clipTest;
    } else if (componentClass == MouseInputProvider.class) {
      return configuration.mouseInputProvider;
    } else if (componentClass == ConfigurationKey.class) {
      return configuration.configurationKey;
    } else if (componentClass == PortProvider.class) {
      return configuration.portProvider;
    } else if (componentClass == PropertyHandler.class) {
      return configuration.propertyHandler;
    } else if (componentClass == TooltipProvider.class) {
      return configuration.tooltipProvider;
    } else if (componentClass == SelectionHandler.class) {
      return configuration.selectionHandler;
    } else if (componentClass == LabelProvider.class) {
      return configuration.labelProvider;
    }
    return null;
  }

  RealizerConfiguration getDefaultConfiguration() {
    return defaultConfig;
  }

  RealizerConfiguration getExistingConfiguration(String configuration) {
    RealizerConfiguration conf = (RealizerConfiguration) configurations.get(configuration);
    if (conf == null) {
      // An unknown name is an error here, unlike getComponent, which returns null.
      throw new IllegalArgumentException(
          "Given configuration for GenericNodeRealizer does not exist: \""
              + configuration + "\"");
    }
    return conf;
  }

  /**
   * Sets the specified GenericNodeRealizer to the configuration given by
   * <code>configuration</code>.
   *
   * @param realizer the realizer to configure
   * @param configuration name of an existing configuration
   */
  public void setConfiguration(GenericNodeRealizer realizer, String configuration) {
    RealizerConfiguration conf = getExistingConfiguration(configuration);
    // Identity check: setting the same configuration again skips the property handler and the
    // refresh. A configuration re-added under the same name is a new object, so it is applied.
    if (realizer.configuration != conf) {
      realizer.configuration = conf;
      applyConfiguration(realizer);
    }
  }

  /**
   * Returns the set of known configuration names.
   * The returned set is unmodifiable but will change if a configuration is added/removed.
   */
  public Set getConfigurationNames() {
    return configurationNames;
  }

  /**
   * @param configuration name of the configuration to be removed
   */
  public void removeConfiguration(String configuration) {
    // Realizers using the removed configuration keep it, but setConfiguration with this name then
    // throws.
    configurations.remove(configuration);
  }

  /**
   * Applies the properties of the given realizer's configuration to
   * the given realizer.
   * @param realizer the realizer to update
   */
  static void applyConfiguration(GenericNodeRealizer realizer) {
    // Properties handling
    final PropertyHandler propertyHandler = realizer.configuration.propertyHandler;
    if (propertyHandler != null) {
      // Runs before invalidateState and refresh, so the invalidation and refresh come after the
      // handler's changes.
      propertyHandler.apply(realizer);
    }

    // Update internal state
    realizer.invalidateState();
    realizer.refresh();
  }

  static void initialize(GenericNodeRealizer realizer, String config, Map implementations) {
    // This configuration is not added to the registry. It is not listed by name and never equals a
    // registered one, so a later setConfiguration always applies.
    realizer.configuration = createConfiguration(config, implementations);
    applyConfiguration(realizer);
  }

  private static RealizerConfiguration createConfiguration(String config, Map implementations) {
    final RealizerConfiguration conf;
    conf = new RealizerConfiguration(config);
    // A missing key leaves the field null. A value of the wrong type throws ClassCastException
    // here, so a bad map fails before anything is stored.
    conf.painter = (NodePainter) implementations.get(NodePainter.class);
    conf.containmentTest = (ContainmentTest) implementations.get(ContainmentTest.class);
    conf.intersectionTest = (IntersectionTest) implementations.get(IntersectionTest.class);
    conf.handlePainter = (HandlePainter) implementations.get(HandlePainter.class);
    conf.handleHitTest = (HandleHitTest) implementations.get(HandleHitTest.class);
    conf.boundsCalculator = (BoundsCalculator) implementations.get(BoundsCalculator.class);
    conf.userDataSerializer = (UserDataSerializer)implementations.get(UserDataSerializer.class);
    conf.sizeChangeHandler = (SizeChangeHandler) implementations.get(SizeChangeHandler.class);
    conf.layerHandler = (LayerHandler)implementations.get(LayerHandler.class);
    conf.clipTest = (ClipTest) implementations.get(ClipTest.class);
    conf.mouseInputProvider = (MouseInputProvider) implementations.get(MouseInputProvider.class);
    conf.configurationKey = (ConfigurationKey) implementations.get(ConfigurationKey.class);
    conf.portProvider = (PortProvider) implementations.get(PortProvider.class);
    conf.propertyHandler = (PropertyHandler) implementations.get(PropertyHandler.class);
    conf.tooltipProvider = (TooltipProvider) implementations.get(TooltipProvider.class);
    conf.selectionHandler = (SelectionHandler) implementations.get(SelectionHandler.class);
    conf.labelProvider = (LabelProvider) implementations.get(LabelProvider.class);
    return conf;
  }
}
