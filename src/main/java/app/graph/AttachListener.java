package app.graph;

/**
 * Told when a host is attached to the session that holds this listener.
 */
public interface AttachListener {
  void onAttach(Host host);
}
