/*
 * Draws a motor bitmap, a state word and a label inside a border, choosing the bitmap, word,
 * colour and font by value. doLayout splits the component into border, motor box and label strip,
 * and paint draws into the rectangles it last set. setBounds keeps the size at or above
 * getMinimumSize and lays out again only when the size changes. The constructor and every paint
 * write the shared static Wrapper.BORDER_WIDTH and BORDER_WIDTH_X2, so other users of Wrapper see
 * 4 and 8.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Draws a motor in one of three states chosen by its value: 0 off, 1 on, any other value the
 * default (fault) state. Each state has its own bitmap and word, under the label and inside the
 * border.
 */
public class ExtMotorGui extends Canvas implements Serializable {

	static final long serialVersionUID = 3094652215719834170L;

	private Border border = new Border();
	private HLabel label = new HLabel();
	/**
	 * Set only by doLayout; until the first layout it is empty, so the bitmap and word are drawn
	 * into a zero-sized area.
	 */
	private Rectangle box = new Rectangle();
	/**
	 * Only 0 and 1 are matched; any other value, such as 2 or -1, selects the default word,
	 * colour, font and bitmap.
	 */
	private long value = 0;

	private String offWord = "";
	private Color offForegrnd = Color.black;
	private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
	/**
	 * Bitmap names are passed to GenericImageLoader.iDownloadImage when painting, and the image is
	 * scaled into box.
	 */
	private String OffBitmap = "Motor_Off.png";
	private String onWord = "";
	private Color onForegrnd = Color.black;
	private Font onFont = new Font("SansSerif", Font.PLAIN, 12);
	private String OnBitmap = "Motor_On.png";
	private String defaultWord = "";
	private Color defaultForegrnd = Color.black;
	private Font defaultFont = new Font("SansSerif", Font.PLAIN, 12);
	private String DefaultBitmap = "Motor_Default.png";

	/**
	 * Set by ExtMotor.isErrorStatus. When set, paint shows the default image.
	 */
	protected boolean bstatusError = false;

	public ExtMotorGui() {
		InitWrapper();
	}

	public void paint(Graphics g) {
		GenericImageLoader loadimage = new GenericImageLoader();

		String bitmap = value == 0 ? OffBitmap : value == 1 ? OnBitmap : DefaultBitmap;
		// The error image replaces the chosen bitmap only when both this flag and
		// GdeTopPanel.bWidgeterror are set; the word still follows value.
		if (bstatusError && GdeTopPanel.bWidgeterror)
			bitmap = "Default.png";
		g.drawImage(loadimage.iDownloadImage(bitmap), box.x, box.y, box.width, box.height, this);

		String word = value == 0 ? offWord : value == 1 ? onWord : defaultWord;
		Color fg = value == 0 ? offForegrnd : value == 1 ? onForegrnd : defaultForegrnd;
		Font fnt = value == 0 ? offFont : value == 1 ? onFont : defaultFont;
		FontMetrics fm = g.getFontMetrics(fnt);
		// Centres the word; a word wider than the box starts at its left edge and is clipped.
		int x = box.x + (box.width - fm.stringWidth(word)) / 2;
		if (x < box.x)
			x = box.x;
		int y = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();
		// The clip is saved and restored so that the label and border painted next are not cut to
		// the motor box.
		Shape saveClip = g.getClip();
		g.setColor(fg);
		g.setFont(fnt);
		g.clipRect(box.x, box.y, box.width, box.height);
		g.drawString(word, x, y);
		g.setClip(saveClip);

		label.paint(g);
		border.paint(g);

		// Any nonzero border width left in Wrapper after painting is set back to 4.
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
	}

	public void setBounds(int x, int y, int width, int height) {
		// The old size is read before super.setBounds so the change test compares against the
		// previous bounds.
		Dimension dim = getSize();
		Dimension min = getMinimumSize();
		// For example, with a minimum of 58x38 a request of 30x100 becomes 58x100.
		if (width < min.width)
			width = min.width;
		if (height < min.height)
			height = min.height;
		super.setBounds(x, y, width, height);
		if (dim.width != width || dim.height != height)
			doLayout();
	}

	/**
	 * Stores the state; the caller repaints.
	 */
	public void setValue(long lVal) {
		// No repaint here, so the new state shows only after the caller's repaint.
		value = lVal;
	}

	public void setLabel(String str) {
		label.setText(str);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	public void setLabelColor(Color color) {
		label.setForeground(color);
		repaint();
	}

	public Color getLabelColor() {
		return label.getForeground();
	}

	public void setLabelFont(Font font) {
		label.setFont(font);
		doLayout();
		repaint();
	}

	public Font getLabelFont() {
		return label.getFont();
	}

	public void setOffWordForeground(Color color) {
		offForegrnd = color;
		repaint();
	}

	public Color getOffWordForeground() {
		return offForegrnd;
	}

	public void setOffWord(String str) {
		offWord = str;
		repaint();
	}

	public String getOffWord() {
		return offWord;
	}

	public void setOffWordFont(Font font) {
		offFont = font;
		doLayout();
		repaint();
	}

	public Font getOffWordFont() {
		return offFont;
	}

	public void setOffBitmap(String str) {
		OffBitmap = str;
		repaint();
	}

	public String getOffBitmap() {
		return OffBitmap;
	}

	public void setOnWordForeground(Color color) {
		onForegrnd = color;
		repaint();
	}

	public Color getOnWordForeground() {
		return onForegrnd;
	}

	public void setOnWord(String str) {
		onWord = str;
		repaint();
	}

	public String getOnWord() {
		return onWord;
	}

	public void setOnWordFont(Font font) {
		onFont = font;
		doLayout();
		repaint();
	}

	public Font getOnWordFont() {
		return onFont;
	}

	public void setOnBitmap(String str) {
		OnBitmap = str;
		repaint();
	}

	public String getOnBitmap() {
		return OnBitmap;
	}

	public void setDefaultWordForeground(Color color) {
		defaultForegrnd = color;
		repaint();
	}

	public Color getDefaultWordForeground() {
		return defaultForegrnd;
	}

	public void setDefaultWord(String str) {
		defaultWord = str;
		repaint();
	}

	public String getDefaultWord() {
		return defaultWord;
	}

	public void setDefaultWordFont(Font font) {
		defaultFont = font;
		doLayout();
		repaint();
	}

	public Font getDefaultWordFont() {
		return defaultFont;
	}

	public void setDefaultBitmap(String str) {
		DefaultBitmap = str;
		repaint();
	}

	public String getDefaultBitmap() {
		return DefaultBitmap;
	}

	public void setBorderColor(Color color) {
		border.setColor(color);
		repaint();
	}

	public Color getBorderColor() {
		return border.getColor();
	}

	public void setBorderWidth(int i) {
		border.setWidth(i);
		doLayout();
		repaint();
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	/**
	 * The border takes the whole area; the motor gets what is left above the label, inset by half
	 * the border's minimum height.
	 */
	public void doLayout() {
		Dimension dim = getSize();
		border.setBounds(new Rectangle(0, 0, dim.width, dim.height));
		// The border's minimum height is twice its width, so b / 2 insets the box by exactly the
		// border width. For example, a 100x80 component with width 4 gives b = 8 and an inner
		// 92x72. With a 15 px label, the box is (4,4,92,57) and the label strip is (4,61,92,15).
		int b = border.getMinimumSize().height;
		dim.width -= b;
		dim.height -= b;
		int lh = label.getMinimumSize().height;
		int dh = dim.height - lh;
		box = new Rectangle(b / 2, b / 2, dim.width, dh);
		label.setBounds(new Rectangle(b / 2, b / 2 + dh, dim.width, lh));
	}

	public Dimension getPreferredSize() {
		Dimension dim = getMinimumSize();
		dim.width += 20;
		// The preferred size is the minimum plus a 20 px margin in each direction.
		dim.height += 20;
		return dim;
	}

	/**
	 * The wider of the motor (16 by the tallest word font) and the label, plus the border; the
	 * height stacks all three.
	 */
	public Dimension getMinimumSize() {
		Toolkit tk = Toolkit.getDefaultToolkit();
		// Only the tallest of the three word fonts sets the motor's height, since any state may be
		// shown.
		int h = Math.max(tk.getFontMetrics(offFont).getHeight(),
				Math.max(tk.getFontMetrics(onFont).getHeight(), tk.getFontMetrics(defaultFont).getHeight()));
		Dimension l = label.getMinimumSize();
		Dimension b = border.getMinimumSize();
		// For example, with 15 px font heights, a 50x15 label and border width 4, the result is
		// max(16,50)+8 = 58 wide and 15+15+8 = 38 high.
		return new Dimension(Math.max(16, l.width) + b.width, h + l.height + b.height);
	}
}
