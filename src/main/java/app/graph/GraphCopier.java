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

/**
 * Copies the nodes and edges accepted by the filter from a source graph into a target graph. A
 * null filter accepts everything.
 */
final class GraphCopier extends AbstractCopier
{
    private final NodeFilter filter;
  
    GraphCopier(GraphFactory outer, CopyContext ctx, NodeFilter filter)
    {
    super(ctx);
    this.outer = outer;
    this.filter = filter;
    }
    
    /**
     * Returns a cursor over a new list holding the accepted nodes of g, not over g itself.
     */
    protected NodeCursor filterEdges(Graph g)
    {
        final NodeList filteredEdges = new NodeList();
        
        for(NodeCursor ec = g.nodes(); ec.hasNext();ec.next())
        {
            final Node e = ec.node();
        
            if (null!=filter&&!filter.acceptInsertion(e))
                    continue; 
            
            filteredEdges.add(e);                            
            
            if (Diagram.DISABLED) break;
        }
        
        return filteredEdges.toCursor();   
    }
    
    protected EdgeCursor filterPaths(Graph g)
    {
        final EdgeList filteredPaths = new EdgeList();
        
        for(EdgeCursor p = g.edges(); p.hasNext();p.next())
        {
            final Edge path = p.edge();
        
            if (null!=filter&&!filter.acceptInsertion(path))
                    continue; 
            
            filteredPaths.add(path);                            
            
            if (Diagram.DISABLED) break;
        }
        
        return filteredPaths.toCursor();   
    }



    void copyEdges(Graph src, NodeCursor _e, Graph tgtG, NodeList tgtE)
    {
        copySubgraphWith(getContext(), src, _e, null, tgtG, tgtE, null);
    }

    void copyPaths(Graph src, EdgeCursor _p, Graph tgtG, EdgeList tgtP) 
    {
        copySubgraphWith(getContext(), src, null, _p, tgtG, null, tgtP);        
    }

    void copySubgraph(Graph src,
                            NodeCursor _e,
                            EdgeCursor _p,
                            Graph tgtG,
                            NodeList tgtE, 
                            EdgeList tgtP
                                 )
    {
        copySubgraphWith(getContext(), src, _e, _p, tgtG, tgtE, tgtP);
    }
    
    /**
     * prepare runs first because the node and edge maps are read after it. Nodes are copied before
     * edges so edge endpoints can be found in nodeMap.
     */
    private void copySubgraphWith(CopyContext context, Graph src,
                            NodeCursor _e,
                            EdgeCursor _p,
                            Graph tgtG,
                            NodeList tgtE, 
                            EdgeList tgtP
                                 )
    {
    prepare(context, src, tgtG);
    final Map nodeMap = getNodeMap();
    
    if (null!=_e)
    {
	    for(NodeCursor ec = _e;
	    ec.hasNext();
	    ec.next())
	    {
	        final Node e = ec.node();
	        
	        if (null==filter||filter.acceptInsertion(e))
	        {
            final Node tgtNode = createNode(context, tgtG, e);	          
	          
	          // createNode may return null; such a node is left out of the map and of tgtE.
	          if (null!=tgtNode)         
	          {              
		            nodeMap.put(e, tgtNode);
		            
		            if (null!=tgtE)	            
		            tgtE.add(tgtNode);                                      
	          }
	        }            

	        if (Diagram.DISABLED) break;
	    }
    }
    
    final Map pathMap = getEdgeMap();
                
    if (null!=_p)
    {    
	    for(EdgeCursor pc = _p;
	        pc.hasNext();
	        pc.next())
	    {	    
	        final Edge p = pc.edge();
	            
	        if (null==filter||filter.acceptInsertion(p))
	        {
	            final Node src0 = p.source();
	            final Node tgt0 = p.target();
	            
	            // An endpoint already in nodeMap is reused. Otherwise outer creates one, which is
	            // recorded in nodeMap unless it is null.
	            final Node src1 = copyNode(src, src0, tgtG, nodeMap);
	            final Node tgt1 = copyNode(src, tgt0, tgtG, nodeMap);
	            
	            // An edge is dropped if either endpoint could not be produced.
	            if (null!=src1 && null!=tgt1)
                    {
		                final Edge tgtPath = createEdge(context, tgtG, src1, tgt1, p);	    
	      
		                if (null!=tgtPath)               
		                {
		                    pathMap.put(p, tgtPath);
	        
		                    if (null!=tgtP)
		                    tgtP.add(tgtPath);                    
		                }
                    }
            }   
            
            if (Diagram.DISABLED) break;
	    }	
    }
    // finish receives both maps, holding only the pairs that were actually created.
    finish(context, src, tgtG, nodeMap, pathMap);
    }    

     private Node copyNode(Graph src, Node n, Graph tgtG,
     						Map nodeMap)
    {          
         final Node tgtNode = (Node)nodeMap.get(n);
    
         if (null!=tgtNode) return tgtNode;
    
         final Node made = outer.createNode(src, n, tgtG);

         if (null!=made) nodeMap.put(n, made);

         return made;
    }    
        
    private final GraphFactory outer;
 }
