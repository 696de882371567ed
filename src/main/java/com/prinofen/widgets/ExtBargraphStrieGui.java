/*
 * Paints a striped bargraph the same way as the square variant, but with a taller, narrower frame.
 * Each paint computes a frame and a bar rectangle, passes them into the bar, then draws the
 * placeholder or the bar with its overlay, then the value text, the label and the border. The
 * fields keep only the last pass's geometry.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class ExtBargraphStrieGui extends ExtBargraph {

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
		
		// Gives 0 at minimum and the full box height at maximum.
		bare = (int)((bar.value-bar.minimum)/(bar.maximum-bar.minimum)*bar.box.height);
		
		// For a box at 0,0 of 120x200: frame x 40, y 32, width 31, height 153.
		ix = bar.box.width/3+bar.box.x;
		iy = (int)(bar.box.height/6.2)+bar.box.y;
		iwidth = (int)(bar.box.width/3.8);
		iheight = (int)(bar.box.height/1.3);
		
		ixbar = ix;
		// The bar height is bare/1.3, resting on the frame's bottom. At full value, bare 200 gives
		// 153, exactly the frame height; bare 100 gives height 76 and top 108.
		iybar = (int)(iy+iheight-bare/1.3);
		
		iwidthbar = iwidth;
		iheightbar = (int)(bare/1.3);
		
		setix(ix);
		setiy(iy);
		setiwidth(iwidth);
		setiheight(iheight);

		setixbar(ixbar);
		setiybar(iybar);
		setiwidthbar(iwidthbar);
		setiheightbar(iheightbar);
		
		GenericImageLoader inst = new GenericImageLoader();

		// Bar and overlay are skipped only when both the widget and the global error flags are
		// set.
		if ((bstatusError) && (GdeTopPanel.bWidgeterror))
		{
			g.drawImage(inst.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		}
		else
		{
			bar.paint(g);
			
			g.drawImage(inst.iDownloadImage("Bargraph_strie.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
		}	
		
		String valeur = "<" + bar.value + ">";
		FontMetrics fm = g.getFontMetrics(font);
		// Seven descents left of centre here, against four in the square variant.
		int xx = bar.box.x + (bar.box.width/2 - 7 * fm.getDescent());

		if (xx<bar.box.x) xx=bar.box.x;
		int yy = bar.box.y + (bar.box.height + fm.getHeight()) / 2 - fm.getDescent();
		g.setColor(Color.black);
		g.drawString(valeur, xx, yy);

		label.paint(g);
		border.paint(g);
	}

}
