/*
 * Checks ActionRunner.runNext against an Expander's expanded set, its pending entries and the
 * output it fills.
 */
package app.graph;

import static org.junit.Assert.*;

import app.base.*;
import java.util.*;
import org.junit.Test;

public class ActionRunnerTest {
  @Test
  public void keepsCandidatesWithWorkLeft() {
    Graph g = new Graph();
    Node a = g.createNode("a");
    Node b = g.createNode("b");
    Node c = g.createNode("c");
    g.createEdge(a, b);
    Expander ex = new Expander(g);
    ex.expanded.addAll(Arrays.asList(a, b));
    // With a and b expanded and candidates a and c, runNext returns false and adds an
    // EdgeCandidate and then a NodeCandidate.
    assertFalse(new ActionRunner(ex, new ArrayList(Arrays.asList(a, c))).runNext());
    assertEquals(2, ex.output.size());
    assertTrue(ex.output.get(0) instanceof EdgeCandidate);
    assertTrue(ex.output.get(1) instanceof NodeCandidate);
  }

  @Test
  public void pendingWorkStopsRunNext() {
    Graph g = new Graph();
    Node a = g.createNode("a");
    Expander ex = new Expander(g);
    ex.expanded.add(a);
    ex.pending.add("work");
    ActionRunner runner = new ActionRunner(ex, new ArrayList(Arrays.asList(a)));
    // While pending holds an entry, runNext returns false; once pending is cleared, the same
    // runner returns true and leaves output empty.
    assertFalse(runner.runNext());
    ex.pending.clear();
    assertTrue(runner.runNext());
    assertTrue(ex.output.isEmpty());
  }
}
