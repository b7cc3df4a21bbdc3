package app.graph;

import app.base.Node;
import java.util.ArrayList;

/**
 * Works through items across repeated runNext calls; index persists, so each call resumes where
 * the last one stopped.
 */
final class ActionRunner implements Step
{
      private final ArrayList items;
      
      private int index;
      
      private final Expander outer;
      
      ActionRunner(Expander outer, ArrayList items)
      {
      this.outer = outer;
      
      this.items = items;
      }
      
      public boolean runNext()
      {
      boolean hasSucceeded = false;      
      int end = items.size();
          
      for(;index<end;++index)
      {
            // A call stops while outer.pending is non-empty and retries the same item next time.
            final boolean wasEmpty = outer.pending.isEmpty();            
            
            if (Diagram.DISABLED) break;      
            
            // stop at the current item while work is still pending
            if (!wasEmpty) break;
            
          final Node v = (Node)items.get(index);
          
          // The edge candidate is queued ahead of the node candidate. A node candidate that
          // applies is taken back out by its recorded position.
          final EdgeCandidate eCandidate = new EdgeCandidate(outer, v);
          this.outer.output.add(eCandidate);

          hasSucceeded = true;

          NodeCandidate nCandidate = new NodeCandidate(outer, v);
              final int insertIndex = this.outer.output.size();
          this.outer.output.add(nCandidate);            

              if (nCandidate.apply())
              {
                this.outer.output.remove(insertIndex);                     
                
                if (outer.pending.isEmpty())
                {
                    if (eCandidate.apply()) 
                    {
                    // Once the edge candidate applies as well, the entry removed is taken to be
                    // the edge candidate, and the item no longer counts as a success.
                    this.outer.output.remove(this.outer.output.size()-1);

                    hasSucceeded = false;  
                }
                }
              }
      }
      
      // True only when every item is consumed and the last item handled in this call left nothing
      // in output. Empty items, or a call made after the end, give true.
      return (index>end-1)&&!hasSucceeded;
    }          
  }
