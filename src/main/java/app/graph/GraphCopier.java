/*
 * Copies nodes and edges of one graph into another, skipping elements the optional NodeFilter
 * rejects. Each copy method delegates to copySubgraphWith, which calls prepare, copies nodes into
 * the node map and copies edges, then calls finish. The node map ties each source node to its
 * copy, so an edge whose endpoint was already copied reuses that copy. Loops stop early when
 * Diagram.DISABLED is set.
 */
package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;
import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;
import app.base.NodeList;
import app.copy.AbstractCopier;
import app.copy.CopyContext;
import java.util.Map;

final class GraphCopier extends AbstractCopier
{
    /**
     * May be null, in which case every node and edge is accepted.
     */
    private final NodeFilter filter;
  
    GraphCopier(GraphFactory factory, CopyContext ctx, NodeFilter filter)
    {
    super(ctx);
    this.factory = factory;
    this.filter = filter;
    }
    
    /**
     * Builds a new list of the graph's nodes that pass the filter, in cursor order, and returns a
     * cursor over it.
     */
    protected NodeCursor filterNodes(Graph g)
    {
        final NodeList filteredNodes = new NodeList();
        
        for(NodeCursor nc = g.nodes(); nc.hasNext();nc.next())
        {
            final Node node = nc.node();
        
            if (null!=filter&&!filter.acceptInsertion(node))
                    continue; 
            
            filteredNodes.add(node);                            
            
            if (Diagram.DISABLED) break;
        }
        
        return filteredNodes.toCursor();   
    }
    
    /**
     * Same as filterNodes, applied to the graph's edges.
     */
    protected EdgeCursor filterEdges(Graph g)
    {
        final EdgeList filteredEdges = new EdgeList();
        
        for(EdgeCursor ec = g.edges(); ec.hasNext();ec.next())
        {
            final Edge edge = ec.edge();
        
            if (null!=filter&&!filter.acceptInsertion(edge))
                    continue; 
            
            filteredEdges.add(edge);                            
            
            if (Diagram.DISABLED) break;
        }
        
        return filteredEdges.toCursor();   
    }



    /**
     * Edges are passed as null, so only the node pass runs.
     */
    void copyNodes(Graph src, NodeCursor nodes, Graph tgtG, NodeList tgtNodes)
    {
        copySubgraphWith(getContext(), src, nodes, null, tgtG, tgtNodes, null);
    }

    /**
     * Nodes are passed as null, so only the edge pass runs and every endpoint comes from copyNode.
     */
    void copyEdges(Graph src, EdgeCursor edges, Graph tgtG, EdgeList tgtEdges) 
    {
        copySubgraphWith(getContext(), src, null, edges, tgtG, null, tgtEdges);        
    }

    void copySubgraph(Graph src,
                            NodeCursor nodes,
                            EdgeCursor edges,
                            Graph tgtG,
                            NodeList tgtNodes, 
                            EdgeList tgtEdges
                                 )
    {
        copySubgraphWith(getContext(), src, nodes, edges, tgtG, tgtNodes, tgtEdges);
    }
    
    private void copySubgraphWith(CopyContext context, Graph src,
                            NodeCursor nodes,
                            EdgeCursor edges,
                            Graph tgtG,
                            NodeList tgtNodes, 
                            EdgeList tgtEdges
                                 )
    {
    // prepare is called before the maps are fetched, and finish receives both maps after all
    // copying.
    prepare(context, src, tgtG);
    final Map nodeMap = getNodeMap();
    
    if (null!=nodes)
    {
	    for(NodeCursor nc = nodes;
	    nc.hasNext();
	    nc.next())
	    {
	        final Node node = nc.node();
	        
	        // Nodes are filtered again here, so a cursor obtained from filterNodes is checked
	        // twice.
	        if (null==filter||filter.acceptInsertion(node))
	        {
            final Node tgtNode = createNode(context, tgtG, node);	          
	          
	          // createNode may return null; such a node is left out of the map and of tgtNodes.
	          if (null!=tgtNode)         
	          {              
		            nodeMap.put(node, tgtNode);
		            
		            if (null!=tgtNodes)	            
		            tgtNodes.add(tgtNode);                                      
	          }
	        }            

	        if (Diagram.DISABLED) break;
	    }
    }
    
    final Map edgeMap = getEdgeMap();
                
    if (null!=edges)
    {    
	    for(EdgeCursor ec = edges;
	        ec.hasNext();
	        ec.next())
	    {	    
	        final Edge edge = ec.edge();
	            
	        if (null==filter||filter.acceptInsertion(edge))
	        {
	            final Node src0 = edge.source();
	            final Node tgt0 = edge.target();
	            
	            // An endpoint already in nodeMap is reused. Otherwise factory creates one, which is
	            // recorded in nodeMap unless it is null.
	            final Node src1 = copyNode(src, src0, tgtG, nodeMap);
	            final Node tgt1 = copyNode(src, tgt0, tgtG, nodeMap);
	            
	            // An edge is created only when both endpoints have copies; if the factory returned
	            // null for either, the edge is skipped and kept out of edgeMap.
	            if (null!=src1 && null!=tgt1)
                    {
		                final Edge tgtEdge = createEdge(context, tgtG, src1, tgt1, edge);	    
	      
		                if (null!=tgtEdge)               
		                {
		                    edgeMap.put(edge, tgtEdge);
	        
		                    if (null!=tgtEdges)
		                    tgtEdges.add(tgtEdge);                    
		                }
                    }
            }   
            
            if (Diagram.DISABLED) break;
	    }	
    }
    finish(context, src, tgtG, nodeMap, edgeMap);
    }    

     /**
      * Returns the copy of n already in nodeMap, or else one from factory.createNode. Unlike the
      * node pass, it does not consult the filter, so an endpoint the filter rejects is still
      * copied when an accepted edge needs it. Example: copying edge a->b after a was copied reuses
      * a's copy and makes only b.
      */
     private Node copyNode(Graph src, Node n, Graph tgtG,
     						Map nodeMap)
    {          
         final Node tgtNode = (Node)nodeMap.get(n);
    
         if (null!=tgtNode) return tgtNode;
    
         final Node made = factory.createNode(src, n, tgtG);

         if (null!=made) nodeMap.put(n, made);

         return made;
    }    
        
    private final GraphFactory factory;
 }
