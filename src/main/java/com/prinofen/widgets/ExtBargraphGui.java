/*
 * Base bargraph widget built from a scale, a bar, a label and a border: it lays these out, sizes
 * itself from their minimum sizes, and paints either a placeholder with the value or the bar under
 * an overlay image. Subclasses reach the bar through the protected field. Each geometry setter and
 * getter passes straight through to the bar, so this class keeps no copy of that state. The
 * constructor and paint also set the shared Wrapper border width.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

public class ExtBargraphGui extends IndicatorGui implements Serializable {
	/**
	 * The scale supplies range, precision and minimum size here; this class does not paint it.
	 */
	protected VScale scale = new VScale(false);
	protected VBarBargraph bar = new VBarBargraph();
	private Font font = new Font("SansSerif", Font.PLAIN, 12);

	
	public int ix = 5;
	static final long serialVersionUID = -5004871052658539372L; 
	/**
	 * Together with GdeTopPanel.bWidgeterror, selects the placeholder branch in paint.
	 */
	protected boolean bstatusError = false;
	
	public ExtBargraphGui() {
		super();
		
			InitWrapper();

		// The range is copied from the bar once, at construction; later changes to the bar's range
		// are not mirrored.
		scale.setMinimum(bar.getMinimum());
		scale.setMaximum(bar.getMaximum());
		}

	public void paint(Graphics g) {
		
		GenericImageLoader inst = new GenericImageLoader();

		if ((bstatusError) && (GdeTopPanel.bWidgeterror))
		{
				g.drawImage(inst.iDownloadImage("Default.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
				String valeur = "<" + bar.value + ">";
				FontMetrics fm = g.getFontMetrics(font);
				// Seven descents left of centre, clamped so the text never starts left of the box.
				int xx = bar.box.x + (bar.box.width/2 - 7* fm.getDescent());
				if (xx<bar.box.x) xx=bar.box.x;
				int yy = bar.box.y + (bar.box.height + fm.getHeight()) / 2 - fm.getDescent();
				g.setColor(Color.black);
				g.drawString(valeur, xx, yy);
				
			}
			else
			{
				bar.paint(g);
				g.drawImage(inst.iDownloadImage("Bargraph.png"), bar.box.x, bar.box.y, bar.box.width, bar.box.height, this);
			}	
		label.paint(g);
		border.paint(g);
		
		// Any nonzero shared border width is reset to 4 after painting; a zero width is left
		// alone.
		if (Wrapper.BORDER_WIDTH!= 0)
		{
			InitWrapper();
		}
	}
	
	private void InitWrapper()
	{
		// BORDER_WIDTH_X2 is derived from BORDER_WIDTH, so both are set together.
		Wrapper.BORDER_WIDTH =4;
		Wrapper.BORDER_WIDTH_X2 =2 * Wrapper.BORDER_WIDTH;
	}

	Scale getScale() {
		return scale;
	}

	Bar getBar() {
		return bar;
	}

	/**
	 * Precision may change sizes, so layout is redone before repainting.
	 */
	public void setPrecision(int digitsaftercomma) {
		scale.setPrecision(digitsaftercomma);
		doLayout();
		repaint();
	}

	public int getPrecision() {
		return scale.getPrecision();
	}

	/**
	 * Both dimensions shrink by the border's minimum height, and content is offset by half of it.
	 * Size 100x200 with border height 8 and label height 20 gives bar 4,4 92x172 and label 4,176
	 * 92x20.
	 */
	public void doLayout() {
		Dimension cs = getSize();
		Rectangle extent = new Rectangle(0, 0, cs.width, cs.height);
		border.setBounds(extent);
		Dimension bs = border.getMinimumSize();
		cs.width -= bs.height;
		cs.height -= bs.height;

		Dimension ls = label.getMinimumSize();

		int h = cs.height - ls.height;
		Rectangle r = new Rectangle(bs.height / 2, bs.height / 2, cs.width, h);
		bar.setBounds(r);

		r = new Rectangle(bs.height / 2, bs.height / 2 + h, cs.width, ls.height);
		label.setBounds(r);
	}

	/**
	 * Adds a fixed 60x90 margin to the minimum size.
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();

		d.width = d.width + 60;
		d.height = d.height + 90;
		return d;
	}
	
	/**
	 * Scale and bar sit side by side, widened to the label if it is wider; the height is the
	 * taller of scale and bar plus border and label. Scale 30x100, bar 20x120, label 60x15 and
	 * border 8x8 give 68x143.
	 */
	public Dimension getMinimumSize() {
		Dimension ss = scale.getMinimumSize();
		Dimension bs = bar.getMinimumSize();
		Dimension ls = label.getMinimumSize();
		Dimension rs = border.getMinimumSize();
		int w = ss.width + bs.width, h = ss.height;

		if (ls.width > w) w = ls.width;
		w += rs.width;

		if (bs.height > h)
			h = bs.height;
		h += rs.height + ls.height;
		return new Dimension(w, h);
	}
	
	public void setBargraphDerive(boolean bDerive )
	{
		bar.setBargraphDerive(bDerive);
	}
	
	boolean getBargraphDerive()
	{ 	
		return bar.getBargraphDerive();
	}
	
	
	/**
	 * Each coordinate is written straight into the bar, so a subclass's paint must set them before
	 * bar.paint.
	 */
	public void setix(int ix )
	{
		bar.setix(ix);
	}
	
	int getix()
	{ 	
		return bar.getix();
	}
	
	public void setiy(int iy  )
	{
		bar.setiy(iy);
	}
	
	int getiy()
	{ 	
		return bar.getiy();
	}
	
	public void setiwidth(int iwidth  )
	{
		bar.setiwidth(iwidth);
	}
	
	int getiwidth()
	{ 	
		return bar.getiwidth();
	}
	
	public void setiheight(int iheight  )
	{
		bar.setiheight(iheight);
	}
	
	int getiheight()
	{ 	
		return bar.getiheight();
	}
	
	public void setixbar(int ixbar  )
	{
		bar.setixbar(ixbar);
	}
	
	int getixbar()
	{ 	
		return bar.getixbar();
	}
	
	public void setiybar(int iybar  )
	{
		bar.setiybar(iybar);
	}
	
	int getiybar()
	{ 	
		return bar.getiybar();
	}
	
	
	public void setiwidthbar(int iwidthbar  )
	{
		bar.setiwidthbar(iwidthbar);
	}
	
	int getiwidthbar()
	{ 	
		return bar.getiwidthbar();
	}
	
	public void setiheightbar(int iheightbar  )
	{
		bar.setiheightbar(iheightbar);
	}
	
	int getiheightbar()
	{ 	
		return bar.getiheightbar();
	}
	
}
