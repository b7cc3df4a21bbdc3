/*
 * Paints into a 100 by 100 RGB image and checks single pixel colours for three cases: RingPainter
 * with and without a target and with a gradient, a BoundsPainter wrapped in TransformedRenderable,
 * and the outline-only painting of a sloppy Diagram.
 */
package app.graph;

import static org.junit.Assert.*;

import app.base.Graph;
import app.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintingTest {
  /**
   * JUnit 4 creates a new instance for each test method, so every test starts with a fresh,
   * all-black image and pixels never carry over.
   */
  private final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
  private final Graphics2D g = image.createGraphics();

  @Test
  public void ringPainterDrawsAroundTarget() {
    Node node = new Graph().createNode("a");
    Environment.getInstance().diagramOf(node).setBounds(50, 50, 0, 0);
    RingPainter painter = new RingPainter(null);
    painter.paint(g, 0, 0, 100, 100);
    assertEquals(Color.white.getRGB(), image.getRGB(50, 0));
    painter.setTarget(node);
    // The target's diagram sits at (50,50) with zero size; with sample 10, pixel (50,40), ten
    // above that point, turns black while the point itself stays white, and a gradient then paints
    // the point red.
    painter.addSample(10);
    painter.paint(g, 0, 0, 100, 100);
    assertEquals(Color.black.getRGB(), image.getRGB(50, 40));
    assertEquals(Color.white.getRGB(), image.getRGB(50, 50));
    painter.setGradient(Color.red, Color.blue);
    painter.paint(g, 0, 0, 100, 100);
    assertEquals(Color.red.getRGB(), image.getRGB(50, 50));
    painter.setSamples(new java.util.Vector());
    // With count 2 and step 10, an empty vector is filled with 10.0 and 20.0.
    painter.fillSamples(2, 10);
    assertEquals(java.util.Arrays.asList(10.0, 20.0), painter.samples);
  }

  @Test
  public void transformedBoundsPainterPaintsDiagram() {
    Diagram diagram = new Diagram();
    diagram.setBounds(10, 10, 20, 20);
    TransformedRenderable wrapper = new TransformedRenderable(new BoundsPainter(diagram));
    assertEquals(new Rectangle(10, 10, 20, 20), wrapper.getBounds());
    wrapper.paint(g);
    // Unscaled, the wrapper reports the diagram's bounds and fills the inside light gray, leaving
    // antialiasing on and the diagram not sloppy.
    assertEquals(Color.lightGray.getRGB(), image.getRGB(20, 20));
    assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
    assertFalse(diagram.isSloppy());
    // An x scale of 2 widens 20 to 40 and moves x from 10 to 0, so the scaling is centred on the
    // diagram's middle at x 20.
    TransformedRenderable.getMatrix(wrapper)[TransformedRenderable.SCALE_X_INDEX] = 2;
    assertEquals(new Rectangle(0, 10, 40, 20), wrapper.getBounds());
  }

  @Test
  public void quickPaintingDrawsOutlineOnly() {
    Diagram diagram = new Diagram();
    diagram.setBounds(10, 10, 20, 20);
    diagram.setSloppy(true);
    new BoundsPainter(diagram).paintDecorated(g);
    assertEquals(Color.black.getRGB(), image.getRGB(10, 20));
    // Masking drops the alpha byte; the inside pixel keeps the image's initial black, so a sloppy
    // diagram gets only its outline, drawn at x 10.
    assertEquals(0, image.getRGB(20, 20) & 0xffffff);
    assertTrue(diagram.isSloppy());
  }
}
