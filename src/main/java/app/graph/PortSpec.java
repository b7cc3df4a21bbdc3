/*
 * Holds a port's index, x, half height, flag, mode byte and y, all fixed at construction. It also
 * holds a segment that package code can replace later.
 */
package app.graph;

import app.geom.Point;
import app.geom.Segment;

public class PortSpec
{
    
    /**
     * These are the mode values, but the constructor stores whatever byte it is given without
     * checking it against them.
     */
    public static final byte KIND_ZERO = 0;
    public static final byte KIND_TWO = 2;
    public static final byte KIND_ONE = 1;   
    
    private final double x;    
    private final double halfHeight;    
    private final boolean flag;
    private final byte mode;
    private final double y;        
    private final int index;
    /**
     * Null until setSegment is called; each call replaces it with a new Segment.
     */
    private Segment segment;
    
    /**
     * The half height is stored as its absolute value, while x is 0.0 and index is 0.
     * PortSpec(-3, 5) gives x 0, halfHeight 3, y 5.
     */
    PortSpec(double halfHeight, double y)
    {
        this(0,0.0,halfHeight, false, PortSpec.KIND_ZERO, y);
    }
    
    public PortSpec(int index, double x, double halfHeight, boolean isVertical, byte axisKind, double y)
    {        
        this.index = index;
        
        this.x = x;        
        
        this.halfHeight = Math.abs(halfHeight);
                
        this.flag = isVertical;
             
        this.mode = axisKind;
        
        this.y=y;
    }                
    
    public int getIndex() { return this.index; }
    
    public double getX() { return this.x; }
        
    public double getHalfHeight() { return this.halfHeight; }
    
    public boolean isFlag() { return this.flag; }
    
    public byte getMode() { return this.mode; }
    
    public double getY() { return this.y; }
    
    /**
     * Builds the segment from (x0,y0) to (x1,y1); setSegment(0,0,4,3) gives a segment from the
     * origin to (4,3).
     */
    void setSegment(double x0, double y0, double x1, double y1)
    {
    this.segment = new Segment(new Point(x0,y0),
    								 new Point(x1,y1));
    }
    
    Segment getSegment() {
	    return segment;
	}
}
