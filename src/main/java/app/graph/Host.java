package app.graph;

/**
 * Something a session is attached to; it is invalid from a change until it is laid out again.
 */
public class Host {
  private Session session;
  private boolean valid = true;

  static Session sessionOf(Host host) {
    return host.session;
  }

  static void setSession(Host host, Session session) {
    host.session = session;
  }

  public void invalidate() {
    valid = false;
  }

  public boolean isValid() {
    return valid;
  }
}
