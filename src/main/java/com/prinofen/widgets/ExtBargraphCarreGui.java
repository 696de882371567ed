/*
 * Paints a square-framed bargraph: each paint derives a frame rectangle and a filled-bar rectangle
 * from the bar's box and value, and pushes both into the inherited bar through the setters. It
 * then draws either the placeholder image or the bar with its overlay, followed by the value text,
 * the label and the border. The private fields hold only the latest pass's numbers.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class ExtBargraphCarreGui extends ExtBargraph {

	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private int ix = 0;
	private int iy = 0;
	private int iwidth = 0;
	private int iheight = 0;
	
	private int ixbar = 0;
	private int iybar = 0;
	private int iwidthbar = 0;
	private int iheightbar = 0;
	private int bare = 0;

	public void paint(Graphics g) {
		setBargraphDerive(true);
		
		// Maps the value's place in minimum..maximum onto the box height, giving 0 at minimum and
		// the full height at maximum.
		bare = (int)((bar.value-bar.minimum)/(bar.maximum-bar.minimum)*bar.box.height);
		
		// Example for a box at 0,0 of 120x200: frame x 40, y 57, width 46, height 100.
		ix = bar.box.width/3+bar.box.x;
		iy = (int)(bar.box.height/3.5)+bar.box.y;
		iwidth = (int)(bar.box.width/2.6);
		iheight = bar.box.height/2;
		
		ixbar = ix;
		// The bar is half scale and rests on the frame's bottom edge: bare 100 gives height 50 and
		// top 57+100-50=107, so it never exceeds the frame height.
		iybar = iy+iheight-bare/2;
		
		iwidthbar = iwidth;
		iheightbar = bare/2;
		
		// The geometry is set before bar.paint, so the bar holds this pass's numbers when it
		// draws.
		setix(ix);
		setiy(iy);
		setiwidth(iwidth);
		setiheight(iheight);

		setixbar(ixbar);
		setiybar(iybar);
		setiwidthbar(iwidthbar);
		setiheightbar(iheightbar);
		
		GenericImageLoader inst = new GenericImageLoader();

		// The placeholder replaces both bar and overlay only when this widget's error flag and the
		// global flag are both set.
		if ((bstatusError) && (GdeTopPanel.bWidgeterror))
		{
			g.drawImage(inst.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		}
		else
		{
			bar.paint(g);
			
			g.drawImage(inst.iDownloadImage("Bargraph_carre.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		}	
		
		String valeur = "<" + bar.value + ">";
		FontMetrics fm = g.getFontMetrics(font);
		// Centre minus four descents, clamped to the left edge; yy centres the font height
		// vertically.
		int xx = bar.box.x + (bar.box.width/2 - 4* fm.getDescent());

		if (xx<bar.box.x) xx=bar.box.x;
		int yy = bar.box.y + (bar.box.height + fm.getHeight()) / 2 - fm.getDescent();
		g.setColor(Color.black);
		g.drawString(valeur, xx, yy);

		label.paint(g);

		border.paint(g);
	}

}
