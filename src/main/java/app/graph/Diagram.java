package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

/**
 * The drawing of one node: a box at a position. Full painting fills and outlines it, smoothed
 * unless sloppy; sloppy painting draws the outline only.
 */
public class Diagram {
  static final boolean DISABLED = false;

  private double x;
  private double y;
  private double width;
  private double height;
  private boolean sloppy;

  public void setBounds(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() { return x; }

  public double getY() { return y; }

  public boolean isSloppy() { return sloppy; }

  public void setSloppy(boolean sloppy) { this.sloppy = sloppy; }

  public void paint(Graphics2D g) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        sloppy ? RenderingHints.VALUE_ANTIALIAS_OFF : RenderingHints.VALUE_ANTIALIAS_ON);
    Rectangle r = getRectangle();
    g.setColor(Color.lightGray);
    g.fillRect(r.x, r.y, r.width, r.height);
    paintSloppy(g);
  }

  public void paintSloppy(Graphics2D g) {
    Rectangle r = getRectangle();
    g.setColor(Color.black);
    g.drawRect(r.x, r.y, r.width, r.height);
  }

  /**
   * Adds this diagram's box to r; a rectangle with a negative size counts as empty.
   */
  public void computeBounds(Rectangle r) {
    r.add(getRectangle());
  }

  private Rectangle getRectangle() {
    return new Rectangle((int) x, (int) y, (int) width, (int) height);
  }
}
