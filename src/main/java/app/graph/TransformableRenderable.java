package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself within its bounds, plainly or decorated.
 */
interface TransformableRenderable {
  void paint(Graphics2D g);

  void paintDecorated(Graphics2D g);

  Rectangle getBounds();
}
