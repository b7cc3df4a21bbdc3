/*
 * Adapts a Diagram as a renderable. Each paint call switches the diagram's sloppy mode, draws, and
 * restores the previous mode, and getBounds refills one shared Rectangle.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements TransformableRenderable
{
    private final Diagram source;
    
    private final Rectangle bounds;
    
    BoundsPainter(Diagram source)
    {
        this.source = source;
        
        bounds = new Rectangle();
    }
    
    public void paintDecorated(Graphics2D g)
    {
        boolean sloppy = source.isSloppy();
        
        source.setSloppy(true);
        
        source.paintSloppy(g);
        
        source.setSloppy(sloppy);
    }
    
    public void paint(Graphics2D g)
    {        
        boolean sloppy = source.isSloppy();
        
        source.setSloppy(false);
        
        source.paint(g);
        
        source.setSloppy(sloppy);
    }
    
    /**
     * Width and height are reset to -1 before computeBounds fills the rectangle. The same instance
     * is returned on every call, so a caller that keeps it sees later changes.
     */
    public Rectangle getBounds()
    {
        bounds.width = -1;
        bounds.height = -1;
        
        source.computeBounds(bounds);
        
        return bounds;
    }
    
    
}
