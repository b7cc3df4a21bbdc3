/*
 * A plain holder for one named configuration's components. Only the name is fixed; every component
 * field is package-visible and starts null.
 */
package app.graph;

import app.graph.model.ConfigurationKey;

/**
 * The components of one named GenericNodeRealizer configuration.
 */
final class RealizerConfiguration {
  final String name;
  /**
   * GenericNodeRealizer.refresh copies this into a realizer only while the realizer's state is
   * invalid, so after a change, invalidateState must run first.
   */
  NodePainter painter;
  ContainmentTest containmentTest;
  IntersectionTest intersectionTest;
  HandlePainter handlePainter;
  HandleHitTest handleHitTest;
  BoundsCalculator boundsCalculator;
  UserDataSerializer userDataSerializer;
  SizeChangeHandler sizeChangeHandler;
  LayerHandler layerHandler;
  ClipTest clipTest;
  MouseInputProvider mouseInputProvider;
  ConfigurationKey configurationKey;
  PortProvider portProvider;
  PropertyHandler propertyHandler;
  TooltipProvider tooltipProvider;
  SelectionHandler selectionHandler;
  LabelProvider labelProvider;

  RealizerConfiguration(String name) {
    this.name = name;
  }
}
