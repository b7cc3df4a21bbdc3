/*
 * Draws concentric circles around a target node's diagram position on top of the base rendering.
 * Radii come from the samples vector; with no samples, a fixed set of nine outlines is drawn. When
 * both gradient colors are set, each ring is filled with a color blended between them; otherwise
 * it is outlined in black.
 */
package app.graph;

import app.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public class RingPainter extends BaseRenderable {
  Node target;
  /**
   * Holds Double radii. paint draws them from last to first, so with ascending radii, as
   * fillSamples gives, the smaller rings are filled last and stay visible.
   */
  Vector samples;  
  Color startColor;
  Color endColor;
  Color pulseColor;

  public RingPainter(Owner owner)
  {
    this(owner,Color.white);
  }

    public RingPainter(Owner owner, Color color)
    {
        super(owner);
    
        setColor(color);
        this.samples = new Vector(10);
    }

  public void addSample(double size)
  {
    samples.add(new Double(size));
  }
  
  public void setSamples(Vector samples)
  {
    this.samples = samples;
  }
  
    /**
     * Adds n radii, dist up to n*dist: n=2, dist=10 gives 10, 20.
     */
    public void fillSamples(int n, int dist)
    {    
        for(int i=0;i<n;++i)
        {
            addSample((i+1)*dist);  
        
            if (Diagram.DISABLED) break;
        }
    }

  public void setGradient(Color fromC, Color toC)
  {
    startColor = fromC;
    endColor = toC;
  }

  public void setTarget(Node node)
  {
    this.target = node;
  }

  public void paint(Graphics2D g, int x, int y, int w, int h)
  {
    super.paint(g,x,y,w,h);

    // Without a target, or when its label is null, only the base rendering is drawn.
    if (null==target||null==target.getLabel()) return;
    
    g.setColor(Color.black);
  
    Diagram n = Environment.getInstance().diagramOf(target);

    int xi = (int)n.getX();
    int yi = (int)n.getY();
       
    
    // With no samples, outlines of diameter 100 through 900 in steps of 100 are drawn, centred on
    // the node.
    if (0==samples.size()) for(int i=100;i<1000;i+=100) 
    {
      g.drawOval(xi - i/2, yi - i/2, i, i);     
      if (Diagram.DISABLED) break;
    }  
    
    for(int index=samples.size()-1;index>=0;--index)
    {
      int radius = (int)((Double)samples.get(index)).doubleValue();      
      
      if (null!=startColor&&null!=endColor)
      {
        // tAlpha runs from 0 at the first sample to 1 at the last. With 3 samples, index 1 gives
        // 0.5, an even mix of the two colors; a single sample uses startColor.
        double tAlpha = 0.0;
        if (samples.size()!=1) tAlpha = index/(samples.size()-1.0);
        
        int r = (int)(endColor.getRed()*tAlpha + (1.0 - tAlpha) * startColor.getRed());
        int gg= (int)(endColor.getGreen()*tAlpha + (1.0 - tAlpha) * startColor.getGreen());
        int b = (int)(endColor.getBlue()*tAlpha + (1.0 - tAlpha) * startColor.getBlue());
        
        g.setColor(new Color(r,gg,b));
        g.fillOval(xi - radius, yi - radius, 2 * radius, 2 * radius);      
              
        if (Diagram.DISABLED){ g.setColor(Color.black);
        g.drawOval(xi - radius, yi - radius, 2 * radius, 2 * radius); }
      }
      else
      {
      g.setColor(Color.black);
      g.drawOval(xi - radius, yi - radius, 2 * radius, 2 * radius);      
      }

      if (Diagram.DISABLED) break;
    }
  }
}
