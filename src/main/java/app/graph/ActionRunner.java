/*
 * Walks a list of nodes across repeated runNext calls. For each node it pushes an edge candidate
 * and then a node candidate onto the expander's output, and withdraws whichever of them apply
 * successfully.
 */
package app.graph;

import app.base.Node;
import java.util.ArrayList;

final class ActionRunner implements Step
{
      private final ArrayList items;
      
      /**
       * Position of the next item to process; it is kept between runNext calls and never reset.
       */
      private int index;
      
      private final Expander expander;
      
      ActionRunner(Expander expander, ArrayList items)
      {
      this.expander = expander;
      
      this.items = items;
      }
      
      /**
       * Returns true only once index has passed the last item and the last item handled in this
       * call had both candidates withdrawn. An empty list returns true at once.
       */
      public boolean runNext()
      {
      boolean hasSucceeded = false;      
      int end = items.size();
          
      for(;index<end;++index)
      {
            // A call stops while expander.pending is non-empty and retries the same item next time.
            
            if (Diagram.DISABLED) break;      
            
            // stop at the current item while work is still pending
            if (!expander.pending.isEmpty()) break;
            
          final Node node = (Node)items.get(index);
          
          final EdgeCandidate eCandidate = new EdgeCandidate(expander, node);
          this.expander.output.add(eCandidate);

          hasSucceeded = true;

          NodeCandidate nCandidate = new NodeCandidate(expander, node);
              final int insertIndex = this.expander.output.size();
          this.expander.output.add(nCandidate);            

              if (nCandidate.apply())
              {
                // Removing by the saved position drops the node candidate even if apply appended
                // entries after it.
                this.expander.output.remove(insertIndex);                     
                
                if (expander.pending.isEmpty())
                {
                    if (eCandidate.apply()) 
                    {
                    // Removes the last output entry, which is the edge candidate when neither
                    // apply appended anything.
                    this.expander.output.remove(this.expander.output.size()-1);

                    hasSucceeded = false;  
                }
                }
              }
      }
      
      return (index>end-1)&&!hasSucceeded;
    }          
  }
