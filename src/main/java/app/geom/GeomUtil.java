package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public final class GeomUtil {
  private GeomUtil() {
  }

  /**
   * Fills result with the bounds of the box x, y, w, h after the transform.
   */
  public static void transformBounds(double x, double y, double w, double h, AffineTransform transform,
      Rectangle result) {
    result.setRect(transform.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds2D());
  }
}
