package app.copy;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of graph copiers. A copy runs prepare, then createNode / createEdge for each element, then
 * finish; the node and edge maps (source element to copy) exist from prepare until finish.
 */
public abstract class AbstractCopier {
  private final CopyContext context;
  private Map nodeMap;
  private Map edgeMap;

  protected AbstractCopier(CopyContext context) {
    this.context = context;
  }

  protected CopyContext getContext() {
    return context;
  }

  /** Starts a copy from src to target with empty node and edge maps. */
  protected void prepare(CopyContext context, Graph src, Graph target) {
    nodeMap = new HashMap();
    edgeMap = new HashMap();
  }

  protected Map getNodeMap() {
    return nodeMap;
  }

  protected Map getEdgeMap() {
    return edgeMap;
  }

  /** Creates the copy of node in target, with the same label. */
  protected Node createNode(CopyContext context, Graph target, Node node) {
    return target.createNode(node.getLabel());
  }

  /** Creates the copy of edge in target, from source to tgt. */
  protected Edge createEdge(CopyContext context, Graph target, Node source, Node tgt, Edge edge) {
    return target.createEdge(source, tgt);
  }

  /** Ends the copy: the copier lets go of the maps, which stay with the caller. */
  protected void finish(CopyContext context, Graph src, Graph target, Map nodeMap, Map edgeMap) {
    this.nodeMap = null;
    this.edgeMap = null;
  }
}
