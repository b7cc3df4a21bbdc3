/*
 * Checks GraphCopier built from a GraphFactory and a CopyContext: copying a whole subgraph,
 * copying edges only, filtering nodes and edges with a predicate, and dropping an edge whose end
 * the factory returns as null.
 */
package app.graph;

import static org.junit.Assert.*;

import app.base.*;
import app.copy.CopyContext;
import org.junit.Test;

public class GraphCopierTest {
  @Test
  public void copySubgraphCopiesNodesAndEdgesWithTheirEnds() {
    Graph src = new Graph();
    Node a = src.createNode("a");
    Node b = src.createNode("b");
    src.createEdge(a, b);
    Graph tgt = new Graph();
    NodeList nodes = new NodeList();
    EdgeList edges = new EdgeList();
    // A null filter copies every node and edge; nodes come out in source order, so index 0 is a's
    // copy and index 1 is b's.
    new GraphCopier(new GraphFactory(), new CopyContext(), null)
        .copySubgraph(src, src.nodes(), src.edges(), tgt, nodes, edges);
    assertEquals(2, nodes.size());
    Edge e = (Edge) edges.get(0);
    assertSame(nodes.get(0), e.source());
    assertSame(nodes.get(1), e.target());
    assertEquals("b", e.getTarget().getLabel());
    // The copied edge must also be the target graph's first edge, not only the one in the output
    // list.
    assertSame(e, tgt.edges().edge());
    // edges only, a->b, b->c: each source end gets one copy, so the path stays joined
    src.createEdge(b, src.createNode("c"));
    tgt = new Graph();
    edges = new EdgeList();
    new GraphCopier(new GraphFactory(), new CopyContext(), null).copyEdges(src, src.edges(), tgt, edges);
    // Two edges over a, b and c must give three target nodes, not four, since both edges share b's
    // copy.
    int count = 0;
    for (NodeCursor c = tgt.nodes(); c.hasNext(); c.next()) count++;
    assertEquals(3, count);
    assertSame(((Edge) edges.get(0)).target(), ((Edge) edges.get(1)).source());
  }

  @Test
  public void filterRefusesNodeAndEdge() {
    Graph src = new Graph();
    final Node a = src.createNode("a");
    final Node b = src.createNode("b");
    src.createEdge(a, b);
    final Edge ba = src.createEdge(b, a);
    GraphCopier copier = new GraphCopier(new GraphFactory(), new CopyContext(),
        o -> o != b && o != ba);
    assertSame(a, copier.filterNodes(src).node());
    Graph tgt = new Graph();
    NodeList nodes = new NodeList();
    copier.copyNodes(src, src.nodes(), tgt, nodes);
    assertEquals(1, nodes.size());
    EdgeList edges = new EdgeList();
    copier.copyEdges(src, src.edges(), tgt, edges);
    assertEquals(1, edges.size());
    // the ends of the copied edge come from the factory
    assertEquals("b", ((Edge) edges.get(0)).target().getLabel());
  }

  @Test
  public void edgeWithoutEndIsDropped() {
    Graph src = new Graph();
    src.createEdge(src.createNode("a"), src.createNode("b"));
    // Returning null for the node labelled b leaves edge a->b without a target, so copyEdges must
    // add nothing to the list.
    GraphFactory factory = new GraphFactory() {
      Node createNode(Graph g, Node n, Graph t) {
        return "b".equals(n.getLabel()) ? null : super.createNode(g, n, t);
      }
    };
    EdgeList edges = new EdgeList();
    new GraphCopier(factory, new CopyContext(), null).copyEdges(src, src.edges(), new Graph(), edges);
    assertTrue(edges.isEmpty());
  }
}
