/*
 * Draws a scrolling strip chart into an offscreen image, which a background thread advances once
 * per update interval: the picture shifts one pixel left and the newest column is drawn at the
 * right edge. start and stop create and end that thread under a shared lock. setValue records each
 * pen's newest vertical position and joins it to the previous one at the right edge, while
 * updateChart repeats each pen's last position in every new column. The color, grid and interval
 * setters call reset, which discards the image so the next update rebuilds the background and grid
 * at the bounds given by setBounds.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

class HChart implements Runnable, Serializable {
    static final long serialVersionUID = 5378265025541520019L;
    
    static final Color[] defaultColors = { Color.black, Color.red, Color.green, Color.blue, Color.orange, Color.lightGray };
    /**
     * One pen per default color, so every pen index passed to the value and color methods must be
     * below this count of six.
     */
    static final int MAX_PENS = defaultColors.length;
    /**
     * Pixel spacing of the vertical grid lines, and also the number of scroll steps between them,
     * so lines stay evenly spaced as the chart moves.
     */
    static final int XGRID_WIDTH = 10;
    private transient Image chart;
    /**
     * Counts scroll steps since the image was last rebuilt; every XGRID_WIDTH-th step draws a full
     * vertical grid line.
     */
    private transient int nUpdate;
    private transient float[] values;
    /**
     * Last plotted y for each pen, null until that pen gets a value; null pens are skipped when
     * new columns are drawn.
     */
    private transient Integer[] lastValues;
    private Color[] penColors = new Color[MAX_PENS];
    private transient Thread engine;
    /**
     * Lock shared by start, stop and run. The notify in stop wakes the waiting thread so it sees it
     * is no longer the engine and exits at once, even when start has already made a new one.
     */
    private Object updateControl = new Integer(0);
    private float minimum = 0;
    private float maximum = 100;
    private int updateInterval = 1000;
    private int gridDivisions = 0;
    private Color background = Color.white;
    private Color gridColor = Color.lightGray;
    private Component parent;
    private TScale scale;
    private Rectangle box = new Rectangle();
    private Color foreground;


    HChart(Component parent, TScale scale)
    {
	this.parent = parent;
	this.scale = scale;
	System.arraycopy(defaultColors, 0, penColors, 0, penColors.length);
    }
    

    /**
     * A thread is created only when none is recorded, so repeated calls don't start extra threads.
     */
    void start()
    {
	synchronized (updateControl) {
	    if (engine == null) {
		engine = new Thread(this);
		engine.start();
	    }
	}
    }


    void stop()
    {
	synchronized (updateControl) {
	    // Clearing engine makes the running loop's identity check fail when it wakes.
	    engine = null;
	    updateControl.notify();
	}
    }


    public void run()
    {
	synchronized (updateControl) {
	    // wait releases the lock between updates, which lets stop take it and notify.
	    while (engine == Thread.currentThread()) {
		updateChart();
		try { updateControl.wait(updateInterval); } catch (InterruptedException e) {}
	    }
	}
    }


    Dimension getMinimumSize()
    {
	return new Dimension(XGRID_WIDTH, XGRID_WIDTH);
    }


    synchronized void paint(Graphics g)
    {
	// The image is built on first paint; if the parent can't create one yet, nothing is drawn.
	if (chart == null)
	    updateChart();
	
	if (chart != null)
	    g.drawImage(chart, box.x, box.y, null);
    }


    void setBounds(Rectangle box)
    {
	this.box = box;
	reset(false);
    }

    synchronized void reset(boolean clear)
    {
	// A clearing reset forgets every pen position, so no segment on the new image joins to an old
	// value.
	if (clear && lastValues != null)
	    for (int i=0; i < lastValues.length; i++)
		lastValues[i] = null;
	
	chart = null;
	updateChart();
    }

    synchronized void setValue(int i, float v)
    {
	initValueArrays();
	values[i] = v;

	float fraction = (values[i] - minimum) / (maximum - minimum);
	// Example: range 0 to 100, height 50, value 25 gives fraction 0.25 and y = 49 - 12 = 37. Y
	// grows downward, so larger values plot higher; the minimum lands on the bottom row.
	int valuePosition = box.height - 1 - (int)(fraction * (box.height - 1));

	// A pen's first value has no earlier position, so the segment starts at its own y and draws a
	// single point.
	if (lastValues[i] == null)
	    lastValues[i] = new Integer(valuePosition);
	
	if (chart != null) {
	    Graphics g = chart.getGraphics();
	    g.setColor(penColors[i]);
	    // The right edge joins the previous y to the new one, so a jump between updates shows as a
	    // vertical stroke.
	    g.drawLine(box.width - 1, lastValues[i].intValue(), box.width - 1, valuePosition);
	    g.dispose();
	}

	lastValues[i] = new Integer(valuePosition);
    }
	

    float getValue(int i)
    {
	initValueArrays();
	return values[i];
    }


    /**
     * Whether the pen has a position, given by a value since the last clearing reset.
     */
    synchronized boolean isPlotted(int i)
    {
	initValueArrays();
	return lastValues[i] != null;
    }


    void setPenColor(int i, Color c)
    {
	penColors[i] = c;
	reset(true);
    }


    Color getPenColor(int i)
    {
	return penColors[i];
    }


    void setBackground(Color c)
    {
	background = c;
	reset(true);
    }


    Color getBackground()
    {
	return background;
    }


    void setGridColor(Color c)
    {
	gridColor = c;
	reset(true);
    }


    Color getGridColor()
    {
	return gridColor;
    }


    void setGridDivisions(int n)
    {
	// Clamped to 0..100, where 0 draws no grid.
	gridDivisions = Math.min(Math.max(n, 0), 100);
	reset(true);
    }


    int getGridDivisions()
    {
	return gridDivisions;
    }


    void setUpdateInterval(int n)
    {
	// Clamped to 500 ms..120 s; for example 100 becomes 500.
	updateInterval = Math.min(Math.max(n, 500), 120*1000);
	reset(true);
    }


    int getUpdateInterval()
    {
	return updateInterval;
    }


    void setMinimum(float f)
    {
    	// The minimum is capped at the current maximum so the range can't invert. Unlike the other
    	// setters, this one doesn't reset, so columns already drawn keep the old scale.
    	float min = Bar.limitFloat(f);
    	if (min > maximum)
    		min = maximum;
    	minimum = min;
    }


    float getMinimum()
    {
	return minimum;
    }
    
    
    void setMaximum(float f)
    {
    	float max = Bar.limitFloat(f);
    	if (max < minimum)
    		max = minimum;
    	maximum = max;
    }


    float getMaximum()
    {
	return maximum;
    }

    
    private synchronized void updateChart()
    {
	initValueArrays();
	
	// A missing image is created, filled with the background and given horizontal lines plus
	// vertical lines every XGRID_WIDTH pixels counted from the right edge.
	if (chart == null) {
	    try {
		chart = parent.createImage(box.width, box.height);
		if (chart == null) return;
	    } catch (Exception ex) {
		return;
	    }
	    
	    nUpdate = 0;
	    Graphics g = chart.getGraphics();
	    g.setColor(background);
	    g.fillRect(0, 0, box.width, box.height);
	    if (gridDivisions > 0) {
		int x = box.width - 1;
		g.setColor(gridColor);
		for (int i=0; i < gridDivisions; i++) {
		    // Example: height 100 with 4 divisions puts lines at y 0, 25, 50 and 75.
		    int y = (box.height * i) / gridDivisions;
		    g.drawLine(0, y, x, y);
		}
		
		for ( ; x >= 0; x -= XGRID_WIDTH)
		    g.drawLine(x, 0, x, box.height - 1);
	    }
	    
	    g.dispose();
	}

	Graphics g = parent.getGraphics();

	if (chart != null) {
	    Graphics big = chart.getGraphics();
	    int x = box.width - 1;
	    // Copying source columns 1..width onto 0..width-1 scrolls the picture left one pixel and
	    // leaves the right column to be redrawn.
	    big.drawImage(chart, 0, 0, x, box.height, 1, 0, box.width, box.height, null);

	    // With a grid, step 10, 20 and so on draws a full grid line in the new column; other steps
	    // draw background with dots at the horizontal grid rows.
	    if (gridDivisions <= 0 || ++nUpdate % XGRID_WIDTH != 0) {
		big.setColor(background);
		big.drawLine(x, 0, x, box.height - 1);
		
		big.setColor(gridColor);
		for (int i=0; i < gridDivisions; i++) {
		    int y = (box.height * i) / gridDivisions;
		    big.drawLine(x, y, x, y);
		}
	    } else {
		big.setColor(gridColor);
		big.drawLine(x, 0, x, box.height - 1);
	    }
	    
	    // Each plotted pen repeats its last y, so a steady value traces a horizontal line.
	    for (int i=0; i < lastValues.length; i++)
		if (lastValues[i] != null) {
		    big.setColor(penColors[i]);
		    big.drawLine(x, lastValues[i].intValue(), x, lastValues[i].intValue());
		}
	    
	    big.dispose();
	    
	    if (scale != null && g != null)
		scale.updateTime(g);
	}
	
	if (g != null) {
	    paint(g);
	    g.dispose();
	}
    }


    private final void initValueArrays()
    {
	if (values == null)
	    values = new float[MAX_PENS];
	
	if (lastValues == null)
	    lastValues = new Integer[MAX_PENS];
    }

    private void readObject (ObjectInputStream in) throws IOException
    {
	try {
	    in.defaultReadObject();
	    // A stream without pen colors gets the default set, with pen 0 taken from the stored
	    // foreground.
	    if (penColors == null) {
		penColors = new Color[MAX_PENS];
		System.arraycopy(defaultColors, 0, penColors, 0, penColors.length);
		penColors[0] = foreground;
			// make update control not null
		updateControl = new Integer(0);
	    }	    
	} catch (ClassNotFoundException e) {
		System.err.println("ClassNotFoundException reading HChart object: " + e.getMessage());
	}
    }
}
