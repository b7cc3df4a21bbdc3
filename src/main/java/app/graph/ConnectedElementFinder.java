package app.graph;

import app.base.Edge;
import app.base.Node;
import app.graph.model.NodeLookup;
import app.util.FilteredIterator;
import java.util.Iterator;

/**
 * Provides iterators over connected elements that are either selected
 * themselves or connected to selected elements. Optionally the node returned
 * by the context's node lookup is checked as well.
 */
class ConnectedElementFinder implements EdgeIteratorProvider {
  private EdgeIteratorProvider delegate;
  private boolean useParents;


  /**
   * Create a new connected elements finder with a given edge provider.
   * @param delegate   A delegate edge iterator provider.
   * @param useParents Flag for whether to also check the node returned by the node lookup.
   */
  public ConnectedElementFinder(EdgeIteratorProvider delegate, boolean useParents) {
    this.delegate = delegate;
    this.useParents = useParents;
  }

  // create an iterator that will return successors for a given node
  public Iterator iterateSuccessors(GraphContext context, int mask) {
    return createIterator(context, mask, true);
  }

  // create an iterator that will return predecessors for a given node
  public Iterator iteratePredecessors(GraphContext context, int mask) {
    return createIterator(context, mask, false);
  }

  // create an iterator that will search and return interconnected elements
  private Iterator createIterator(GraphContext context, int mask, boolean useSuccessors) {
    // Each FilteredIterator gets its own delegate iterator, so the two filters never consume
    // elements from the same source.
    FilteredIterator successors = new FilteredIterator(createEdgeIterator(context, useSuccessors), new SuccessorMatcher(this, context));
    FilteredIterator predecessors = new FilteredIterator(createEdgeIterator(context, useSuccessors), new PredecessorMatcher(this, context));
    
    // chain both filtered iterators and search along them
    return new SearchIterator(context,
        new ChainedIterator(predecessors, successors, useSuccessors),
        mask, useSuccessors);
  }

    // create an iterator that will return either successor or predecessor edges
  private Iterator createEdgeIterator(GraphContext context, boolean useSuccessors) {
    if(useSuccessors) {
      // The delegate is always queried with 3, whatever the caller passed. The caller's mask
      // reaches only the SearchIterator.
      return delegate.iterateSuccessors(context, 3);
    } else {
      return delegate.iteratePredecessors(context, 3);
    }
  }

  // test whether a given edge or a node is to be considered when iterating
  private boolean matches(Object o, GraphContext context) {
    return (o instanceof Node && isReachableNode(context, (Node) o))
        || (o instanceof Edge && isReachableEdge(context, (Edge) o));
  }

  /**
   * True if the node is selected, has a selected edge or has an active child. With useParents, the
   * lookup result is tested the same way, repeatedly, until one matches or the lookup returns
   * null.
   */
  private boolean isReachableNode(GraphContext context, Node node) {
    if(context.isNodeSelected(node) || hasSelectedEdge(context, node) || hasActiveChildren(context, node)) {
      return true;
    } else if(useParents) {
      NodeLookup lookup = context.getNodeLookup();
      if(lookup != null) {
        node = lookup.lookup(node);
        return node != null && isReachableNode(context, node);
      }
    }
    return false;
  }

  /**
   * An edge also matches when either end node is reachable, including through the lookup.
   */
  private boolean isReachableEdge(GraphContext context, Edge edge) {
    return context.isEdgeSelected(edge) || hasSelectedLabel(context, edge)
        || isReachableNode(context, edge.getSource())
        || isReachableNode(context, edge.getTarget());
  }

  private boolean hasActiveChildren(GraphContext context, Node node) {
    GraphData gd = context.getNodeData(node);
    int children = gd.getChildCount();
    if(children > 0) {
      Iterator nodes = gd.children();
      while(nodes.hasNext()) {
        // Every child must be a ChildElement; any other type throws ClassCastException.
        if(((ChildElement)nodes.next()).isActive()) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean hasSelectedEdge(GraphContext context, Node node) {
    GraphData gd = context.getNodeData(node);
    for (int i = 0; i < gd.getEdgeCount(); i++) {
      if (gd.getEdge(i).isSelected()) {
        return true;
      }
    }
    return false;
  }

  private boolean hasSelectedLabel(GraphContext context, Edge edge) {
    EdgeData egd = context.getEdgeData(edge);
    for (int i = 0; i < egd.getLabelCount(); i++) {
      if(egd.getLabel(i).isSelected()) {
        return true;
      }
    }
    return false;
  }

  // accessor used by the matcher classes
  static boolean matchesObject(ConnectedElementFinder finder,
      Object object, GraphContext context) {
    return finder.matches(object, context);
  }
}
