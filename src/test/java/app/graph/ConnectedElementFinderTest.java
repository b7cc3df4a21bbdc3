/*
 * Checks that ConnectedElementFinder walks from the selection of a GraphContext, yielding edges
 * and nodes in path order, and that its boolean flag decides whether a node mapped to a parent
 * through a NodeLookup is still followed.
 */
package app.graph;

import static org.junit.Assert.*;

import app.base.*;
import app.graph.model.NodeLookup;
import java.util.*;
import org.junit.Test;

public class ConnectedElementFinderTest {
  /**
   * Drains the iterator into a list so that order and content can be compared with equals.
   */
  private static List list(Iterator it) {
    List l = new ArrayList();
    while (it.hasNext()) {
      l.add(it.next());
    }
    return l;
  }

  @Test
  public void findsSuccessorsAndPredecessorsOfSelection() {
    Graph g = new Graph();
    Node a = g.createNode("a");
    Node b = g.createNode("b");
    Node c = g.createNode("c");
    Edge ab = g.createEdge(a, b);
    Edge bc = g.createEdge(b, c);
    GraphContext ctx = new GraphContext(g);
    ctx.select(a);
    ConnectedElementFinder finder = new ConnectedElementFinder(new GraphEdgeProvider(), false);
    // On the chain a->b->c with a selected, a bound of 3 yields ab, b, bc and c, while 1 yields
    // only b and c; the predecessor walk with 3 starts with a itself.
    assertEquals(Arrays.asList(ab, b, bc, c), list(finder.iterateSuccessors(ctx, 3)));
    assertEquals(Arrays.asList(b, c), list(finder.iterateSuccessors(ctx, 1)));
    assertEquals(Arrays.asList(a, ab), list(finder.iteratePredecessors(ctx, 3)));
  }

  @Test
  public void useParentsChecksLookedUpNode() {
    Graph g = new Graph();
    Node a = g.createNode("a");
    Node b = g.createNode("b");
    Edge ab = g.createEdge(a, b);
    GraphContext ctx = new GraphContext(g);
    Node parent = g.createNode("p");
    ctx.getNodeData(parent).addChild(new ChildElement(true));
    NodeLookup lookup = new NodeLookup();
    // Node a maps to parent p, which holds one ChildElement(true); with the flag false no
    // successor is found, and with it true the walk yields ab and b.
    lookup.put(a, parent);
    ctx.setNodeLookup(lookup);
    assertFalse(new ConnectedElementFinder(new GraphEdgeProvider(), false)
        .iterateSuccessors(ctx, 3).hasNext());
    assertEquals(Arrays.asList(ab, b),
        list(new ConnectedElementFinder(new GraphEdgeProvider(), true).iterateSuccessors(ctx, 3)));
  }
}
