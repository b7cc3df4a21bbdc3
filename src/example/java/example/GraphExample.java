/*
 * Exercises the graph library once and prints each result. It registers a "rings" realizer
 * configuration holding an anonymous NodePainter and applies it to a new realizer. It registers an
 * "edit" session context with an attach listener and attaches a host. It paints rings for one node
 * into a 200 by 200 image saved as a PNG, then builds a port spec.
 */
package example;

import app.base.Graph;
import app.base.Node;
import app.graph.AttachListener;
import app.graph.Environment;
import app.graph.GenericNodeRealizer;
import app.graph.GenericNodeRealizerRegistry;
import app.graph.Host;
import app.graph.NodePainter;
import app.graph.PortSpec;
import app.graph.RingPainter;
import app.graph.SessionRegistry;
import com.intellij.messages.DateConstants;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Goes once through the library's public surface and prints what comes back.
 */
public class GraphExample {
  public static void main(String[] args) throws Exception {
    GenericNodeRealizerRegistry realizers = GenericNodeRealizerRegistry.getInstance();
    Map config = realizers.newConfigurationMap();
    NodePainter painter = new NodePainter() { };
    config.put(NodePainter.class, painter);
    realizers.addConfiguration("rings", config);
    System.out.println("configurations: " + realizers.getConfigurationNames());
    // Compares by identity, so this prints true only when the registry returns the very painter
    // instance put into the map above.
    System.out.println("painter found: " + (realizers.getComponent("rings", NodePainter.class) == painter));
    // The no-argument constructor starts from the registry's default configuration and takes its
    // painter at once.
    GenericNodeRealizer realizer = new GenericNodeRealizer();
    realizers.setConfiguration(realizer, "rings");
    // getConfiguration gives the name of the realizer's current configuration object.
    System.out.println("realizer configuration: " + realizer.getConfiguration());

    SessionRegistry sessions = SessionRegistry.getInstance();
    Map services = sessions.defaultServices();
    services.put(AttachListener.class, new AttachListener() {
      public void onAttach(Host host) {
        System.out.println("session attached to host");
      }
    });
    sessions.register("edit", services);
    System.out.println("sessions: " + sessions.getContextNames());
    System.out.println("path calculator: " + sessions.lookup("edit", app.graph.PathCalculator.class));
    Host host = new Host();
    sessions.attach(host, "edit");
    // A Host starts valid and only invalidate() clears the flag, so false here means that
    // attaching called it.
    System.out.println("host valid after attach: " + host.isValid());

    Node node = new Graph().createNode("centre");
    // The diagram is created on first request and here gets position 100, 100 with zero width and
    // height.
    Environment.getInstance().diagramOf(node).setBounds(100, 100, 0, 0);
    RingPainter rings = new RingPainter(null);
    rings.setTarget(node);
    rings.fillSamples(4, 18);
    rings.setGradient(Color.yellow, Color.blue);
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    rings.paint(g, 0, 0, 200, 200);
    // Releases the graphics context before the image is encoded.
    g.dispose();
    File png = new File("target/rings.png");
    ImageIO.write(image, "png", png);
    System.out.println("rings painted to " + png.getPath());

    PortSpec spec = new PortSpec(1, 2.0, -4.0, true, PortSpec.KIND_ONE, 6.0);
    System.out.println("port spec: index " + spec.getIndex() + ", half height " + spec.getHalfHeight());

    System.out.println("date: " + DateConstants.dateOf(2024, Calendar.MARCH, 15, (short) 0, 0, 0).getTime());
  }
}
