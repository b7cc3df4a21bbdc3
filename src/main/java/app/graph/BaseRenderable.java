package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Something its owner paints into a given area; the base fills the area with its colour.
 */
public class BaseRenderable {
  private final Owner owner;
  private Color color;

  public BaseRenderable(Owner owner) {
    this.owner = owner;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void paint(Graphics2D g, int x, int y, int w, int h) {
    if (color != null) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
    }
  }
}
