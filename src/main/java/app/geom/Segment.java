package app.geom;

/**
 * The straight line between two points.
 */
public class Segment {
  private final Point start;
  private final Point end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() { return start; }

  public Point getEnd() { return end; }

}
