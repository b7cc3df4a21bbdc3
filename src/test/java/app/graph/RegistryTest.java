/*
 * Exercises two singleton registries. GenericNodeRealizerRegistry maps configuration names to
 * component maps and applies them to realizers, while SessionRegistry maps context names to
 * service maps and attaches hosts. The first two tests register a name, check lookups, apply it
 * twice and then unregister it. The third test checks the rejection paths. Because both registries
 * are shared singletons, every test removes what it added, which keeps its names out of the other
 * tests.
 */
package app.graph;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RegistryTest {
  @Test
  public void realizerTakesRegisteredConfiguration() {
    GenericNodeRealizerRegistry registry = GenericNodeRealizerRegistry.getInstance();
    // seen gets the realizer's configuration name each time the PropertyHandler runs, so its size
    // counts how often the configuration was really applied.
    final List seen = new ArrayList();
    NodePainter painter = new NodePainter() { };
    // Entries are keyed by their interface class, which is the key getComponent is later asked
    // with.
    Map map = registry.newConfigurationMap();
    map.put(NodePainter.class, painter);
    map.put(PropertyHandler.class, new PropertyHandler() {
      public void apply(GenericNodeRealizer realizer) {
        seen.add(realizer.getConfiguration());
      }
    });
    registry.addConfiguration("round", map);
    assertTrue(registry.getConfigurationNames().contains("round"));
    assertSame(painter, registry.getComponent("round", NodePainter.class));
    // A known name with no entry for the requested class returns null, just as an unknown name
    // does.
    assertNull(registry.getComponent("round", ClipTest.class));
    assertNull(registry.getComponent("none", NodePainter.class));

    GenericNodeRealizer realizer = new GenericNodeRealizer();
    registry.setConfiguration(realizer, "round");
    // Applying the same name a second time must not rerun the handler, which is why seen still
    // holds a single entry.
    registry.setConfiguration(realizer, "round");
    assertEquals(1, seen.size());
    assertEquals("round", seen.get(0));
    assertSame(painter, realizer.getPainter());

    registry.removeConfiguration("round");
    assertFalse(registry.getConfigurationNames().contains("round"));
    try {
      // Once removed, the name is unknown, so applying it throws IllegalArgumentException instead
      // of silently doing nothing.
      registry.setConfiguration(realizer, "round");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void sessionAttachesToHost() {
    SessionRegistry registry = SessionRegistry.getInstance();
    final List attached = new ArrayList();
    // defaultServices already contains a DefaultPathCalculator, as the lookup below shows, and the
    // listener is added on top of it.
    Map services = registry.defaultServices();
    services.put(AttachListener.class, new AttachListener() {
      public void onAttach(Host host) {
        attached.add(host);
      }
    });
    registry.register("edit", services);
    assertTrue(registry.getContextNames().contains("edit"));
    assertTrue(registry.lookup("edit", PathCalculator.class) instanceof DefaultPathCalculator);
    assertNull(registry.lookup("other", PathCalculator.class));

    Host host = new Host();
    registry.attach(host, "edit");
    // A repeated attach to the same context does not notify the listener again.
    registry.attach(host, "edit");
    assertEquals(1, attached.size());
    assertFalse(host.isValid());

    registry.unregister("edit");
    assertFalse(registry.getContextNames().contains("edit"));
  }

  @Test
  public void sessionErrors() {
    SessionRegistry registry = SessionRegistry.getInstance();
    registry.register("kept", registry.defaultServices());
    Map services = registry.defaultServices();
    // Without BendHandler the map is incomplete, so register refuses it with the message checked
    // below. The failed call leaves the earlier "kept" registration untouched, so BendHandler is
    // still found.
    services.remove(BendHandler.class);
    try {
      registry.register("kept", services);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Need BendHandler instance!", e.getMessage());
    }
    assertNotNull(registry.lookup("kept", BendHandler.class));
    try {
      // Attaching to a context that was never registered throws rather than returning quietly.
      registry.attach(new Host(), "missing");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    registry.unregister("kept");
  }
}
