package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

/******************************************************************************
*
* NAME:         VBarBargraph.java
*
* DESCRIPTION:  A <code>Bar</code> drawn vertically.
*
******************************************************************************/
class VBarBargraph extends Bar implements Serializable {
   /**
    * Fixed so that serialized bar graphs stay readable after recompiling while the fields stay
    * compatible.
    */
   static final long serialVersionUID = -7121870466158640132L;

	/**************************************************************************
	 *
	 * the "<" and ">" symbols are inserted when the bargraph object is 
    * not derived.
	 * 
	 **************************************************************************/
  	private Font font = new Font("SansSerif", Font.PLAIN, 12); 
  	/**
  	 * When true, paint draws with the eight geometry fields exactly as set and skips the "<value>"
  	 * text.
  	 */
  	boolean bBargraphderive = false;
  	// initialize ix,iy,iwidth,iheight...
  	private int ix = 0;
  	private int iy = 0;
  	private int iwidth = 0;
   private int iheight = 0;
   // end bargraph derive parameters

	// initialize ixbar,iybar,iwidthbar,iheightbar...
	private int ixbar = 0;
   private int iybar = 0;
	private int iwidthbar = 0;
   private int iheightbar = 0;
 	protected int bar = 0;
 	// end bargraph display parameters

	/**************************************************************************
	 *
	 * METHOD:      <code>getMinimumSize()</code>
	 *              Get this object's minimum size.
	 *
	 * IN:          N/A
	 *
	 * OUT:         A Dimension
	 *
	 **************************************************************************/
 	Dimension getMinimumSize() { return new Dimension(4, 8); }

   /**************************************************************************
	 *
	 * METHOD:      <code>setBargraphDerive(boolean bBargraph)</code>
	 *              When set, the bar geometry given through the setters is
    *              used instead of being computed from the box.
	 *
	 * IN:          bBargraph
    *              boolean
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
   public void setBargraphDerive(boolean bBargraph) 
   { this.bBargraphderive = bBargraph; }
  
   /**************************************************************************
	 *
	 * METHOD:      <code>getBargraphDerive()</code>
	 *              Get the state of the bargraph attribute.
	 *
	 * IN:          N/A
	 *
	 * OUT:         boolean
	 *
	 **************************************************************************/
   boolean getBargraphDerive() { return bBargraphderive; }
   
   public void setix(int o) { ix = o; }
   int getix() { return ix; }
   public void setiy(int o) { iy = o; }
   int getiy() { return iy; }
   public void setiwidth(int o) { iwidth = o; }
   int getiwidth() { return iwidth; }
   public void setiheight(int o) { iheight = o; }
   int getiheight() { return iheight; }
  
   public void setixbar(int o) { ixbar = o; }
   int getixbar() { return ixbar; }
   public void setiybar(int o) { iybar = o; }
   int getiybar() { return iybar; }
   public void setiwidthbar(int o) { iwidthbar = o; }
   int getiwidthbar() { return iwidthbar; }
   public void setiheightbar(int o) { iheightbar = o; }
   int getiheightbar() { return iheightbar; }
  
	/**************************************************************************
	 *
	 * METHOD:      <code>paint(Graphics g)</code>
	 *              Update the screen when this object value is updated.
	 *
	 * IN:          g
    *              Graphics
	 *
	 * OUT:         N/A
	 *
	 **************************************************************************/
	void paint(Graphics g)
	{
		// Bar length in pixels for the full box height. Example: range 0..100, value 25, height
		// 140 gives 35.
		bar = (int) ((value - minimum) / (maximum - minimum) * box.height);
		if (!bBargraphderive) 
      {
			// Default frame: middle third of the width, starting one seventh down, half the box
			// height. Example: a 60x140 box at 0,0 gives 20, 20, 20, 70.
			ix = box.width / 3 + box.x;
			iy = box.height / 7 + box.y;
			iwidth = box.width / 3;
			iheight = box.height / 2;
			ixbar = ix;
			// The bar is drawn at half scale, so a full range fills the frame. It grows upward
			// from the frame's bottom: bar 35 gives height 17 and top 20 + 70 - 17 = 73.
			iybar = iy + iheight - bar / 2;
			iwidthbar = iwidth;
			iheightbar = bar / 2;
      }// end if
		//----------------------------------------------------------
       // Bargraph
	   g.setColor(background);	/* Box fill */
	   // The frame is filled first so that the bar, painted next, lies on top of it.
	   g.fillRect(ix, iy, iwidth, iheight);
	   g.setColor(barColor());
	   g.fillRect(ixbar, iybar, iwidthbar, iheightbar);
       if (!bBargraphderive) {
		String txt = new StringBuffer("<").append(value).append(">").toString();
		FontMetrics fm = g.getFontMetrics(font);
		// Shifted left of centre by five font descents, then kept from starting left of the box.
		int x = box.x + ((box.width / 2) - (5 * fm.getDescent()));
		// make sure x >= box.x
		if (x < box.x) x = box.x;
		// Roughly centred vertically on the text height, then raised by four descents.
		int y = box.y +
		      ((box.height + fm.getHeight()) / 2) - (4 *
			fm.getDescent());
		g.setColor(Color.black);
		g.drawString(txt, x, y);
      }// end if
    }// end paint(Graphics g)

}// end class VBarBargraph
