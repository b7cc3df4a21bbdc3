/*
 * A plain holder for the services registered under one context name. The name is final; every
 * service field is package-visible and starts null.
 */
package app.graph;

/**
 * The services registered under one context name.
 */
final class Session {
  final String name;
  Router router;
  Labeler labeler;
  EdgeRouter edgeRouter;
  PortResolver portResolver;
  Measurer measurer;
  PathCalculator pathCalculator;
  ConnectionFilter connectionFilter;
  Dispatcher dispatcher;
  Splitter splitter;
  Combiner combiner;
  BendHandler bendHandler;
  Resolver resolver;
  Validator validator;
  AttachListener attachListener;
  Notifier notifier;
  Painter painter;

  Session(String name) {
    this.name = name;
  }
}
