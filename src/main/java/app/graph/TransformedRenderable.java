package app.graph;

import app.geom.GeomUtil;
import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Wrapper that paints another renderable with an alpha value and an affine
 * transformation (rotation, shear and scale) around the center of its bounds.
 */
final class TransformedRenderable implements TransformableRenderable {
  static final int ALPHA_INDEX = 0;
  static final int ROTATION_INDEX = 1;
  static final int SHEAR_X_INDEX = 2;
  static final int SHEAR_Y_INDEX = 3;
  static final int SCALE_X_INDEX = 4;
  static final int SCALE_Y_INDEX = 5;

  private final TransformableRenderable wrapped;
  private final double[] matrix;
  private final Rectangle bounds;

  public TransformedRenderable(final TransformableRenderable toWrap) {
    this.wrapped = toWrap;
    // Slots in index order: alpha 1, rotation 0, shear x 0, shear y 0, scale x 1, scale y 1: the
    // identity, so a new wrapper paints what it wraps unchanged.
    this.matrix = new double[] { 1, 0, 0, 0, 1, 1 };
    // This one Rectangle is overwritten and returned by every getBounds call.
    this.bounds = new Rectangle(toWrap.getBounds());
  }

  public Rectangle getBounds() {
    final Rectangle r2d = wrapped.getBounds();
    final double cX = r2d.getCenterX();
    final double cY = r2d.getCenterY();
    final AffineTransform afT = new AffineTransform();
    // Translate, rotate, shear, scale, translate back pivots around the center. With center (50,
    // 20), the point (50, 20) maps to itself.
    afT.translate(cX, cY);
    afT.rotate(matrix[ROTATION_INDEX]);
    afT.shear(matrix[SHEAR_X_INDEX], matrix[SHEAR_Y_INDEX]);
    afT.scale(matrix[SCALE_X_INDEX], matrix[SCALE_Y_INDEX]);
    afT.translate(-cX, -cY);
    // Must build the same transform as paintTransformed, or the bounds won't cover what is
    // painted.
    GeomUtil.transformBounds(
          r2d.getX(), r2d.getY(), r2d.width, r2d.height, afT, bounds);
    return bounds;
  }

  public void paint(Graphics2D g) {
    paintTransformed(g, false);
  }

  public void paintDecorated(Graphics2D g) {
    paintTransformed(g, true);
  }

  private void paintTransformed(final Graphics2D g, final boolean paintDecorated) {
    // nothing is visible if scaled to zero in either direction
    if (0 == matrix[SCALE_X_INDEX] || 0 == matrix[SCALE_Y_INDEX]) {
      return;
    }
    // Saved here and restored at the end so the caller's transform and composite are left
    // unchanged.
    final AffineTransform g_trans = g.getTransform();
    final Composite g_comp = g.getComposite();

    // AlphaComposite rejects alpha values outside 0 to 1 with IllegalArgumentException.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) matrix[ALPHA_INDEX]));
    final Rectangle r2d = wrapped.getBounds();
    final double cX = r2d.getCenterX();
    final double cY = r2d.getCenterY();
    final AffineTransform afT = new AffineTransform();
    afT.translate(cX, cY);
    afT.rotate(matrix[ROTATION_INDEX]);
    afT.shear(matrix[SHEAR_X_INDEX], matrix[SHEAR_Y_INDEX]);
    afT.scale(matrix[SCALE_X_INDEX], matrix[SCALE_Y_INDEX]);
    afT.translate(-cX, -cY);
    g.transform(afT);
    if (paintDecorated) {
      wrapped.paintDecorated(g);
    }
    else {
      wrapped.paint(g);
    }
    if (paintDecorated && GraphData.debugMode) {
      wrapped.paint(g);
    }
    g.setComposite(g_comp);
    g.setTransform(g_trans);
  }

  static double[] getMatrix(TransformedRenderable renderable) {
    // Returns the live array, so writes to it change later painting and bounds.
    return renderable.matrix;
  }

  static TransformableRenderable getWrapped(TransformedRenderable renderable) {
    return renderable.wrapped;
  }

}
