/*
 * Draws an image above a one-line text label, framed by a border, as an AWT component whose
 * settings are exposed as bean properties. Setters store values in the label and border helpers or
 * the bitmap fields, then call doLayout and repaint. doLayout splits the current size into an
 * image box and a label strip inside the border. paint fills the box with the background colour,
 * draws the image through BeanBox when the bitmap text holds a colon and through
 * GenericImageLoader otherwise, then draws the label and border on top. Construction and every
 * paint also set the static Wrapper border width that other widgets share.
 */
package com.prinofen.widgets;

import com.prinofen.gde.BeanBox;
import com.prinofen.gde.GdeInterface;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.Serializable;

public class ExtStatic extends Component implements Serializable {

  static final  long  serialVersionUID 	=   -6188563061754647932L;
  
  /**
   * Default image name; it holds no colon, so until setBitmap is called paint loads it through
   * GenericImageLoader.
   */
  private String sBitmap ="GreenSquare01.png"; 
  private HLabel label = new HLabel();
  private Border border = new Border();
  private Font font = new Font("SansSerif", Font.PLAIN, 12); 
  /**
   * Image area, set by doLayout; it stays zero-sized until the first layout.
   */
  private Rectangle box = new Rectangle();

  /**
   * Position of the first colon in the last bitmap text, or -1 when there is none; paint uses it
   * to choose the loader.
   */
  private int      index            = -1;
/**
 * Text after that colon; a later bitmap without a colon leaves the previous value in place.
 */
private String   paths            =  null;
private String sImage;

  /**
   * The runtime that ExtDisplayLink asks to open its display; found on the first click.
   */
  transient GdeInterface applet;
  /**
   * Image fetched through BeanBox again on every paint; transient, so it is not serialized.
   */
  private transient Image ImageFtp;

  public ExtStatic() {

    InitWrapper();
    
    super.setForeground(Color.blue);
    super.setFont(new Font("SansSerif", Font.PLAIN, 14));


  }
  


  /**
   * Clamps the requested size to the 10x10 minimum, so setBounds(0, 0, 5, 30) yields 10x30, and
   * lays out again only when the size actually changed.
   */
  public void setBounds(int x, int y, int width, int height) {
    Dimension oldSize = getSize();
    Dimension minSize = getMinimumSize();
    
    if (width < minSize.width)
      width = minSize.width;
    if (height < minSize.height)
      height = minSize.height;
    super.setBounds(x, y, width, height);
    if (oldSize.width != width || oldSize.height != height)
      doLayout();
  }

  public void setForeground(Color color) {
    super.setForeground(color);
    repaint();
  }

  public void setFont(Font font) {
    super.setFont(font);
    repaint();
  }

  public void setLabel(String s) {
    label.setText(s);
    doLayout();
    repaint();
  }

  public String getLabel() {
    return label.getText();
  }

  /*
   * A bitmap of the form "image:path" is loaded through the BeanBox from the
   * given path; otherwise the name is loaded as a local image.
   */
  public void setBitmap(String str) {
    // For "valve.png : icons" the colon is at index 10, so the path becomes "icons" and setimage
    // later yields "valve.png".
    index = str.indexOf(":");
    if (index != - 1){
    	paths = str.substring(index + 1, str.length()).trim();
    	setPath(paths);
    }
    sBitmap = str;
    doLayout();
    repaint();
  }
  /**
   * Returns the trimmed text before the first colon and also updates index; the string must
   * contain a colon.
   */
  public String setimage(String str) {
		index = str.indexOf(":");
	    sImage = str.substring(0, index).trim();
	    return sImage;
	}

  public String getBitmap() {
    return sBitmap;
  }
  private String getPath() {
	    return paths;
	  }

	  private void setPath(String str) {
	    paths = str;
	  }  
  
  
  
  /**
   * Always 40x40, whatever the label or image.
   */
  public Dimension getPreferredSize() {
    
    Dimension dim = getMinimumSize();
   dim.width=40;
    
    
   
    dim.height=40;
   
   
    
   
    return dim;
  }

  public Dimension getMinimumSize() {
    return new Dimension(10, 10);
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
   * If the border's minimum height is 8 and the label's is 14, a 40x40 component gives an image
   * box of (4,4,32,18) and a label strip of (4,22,32,14).
   */
  public void doLayout() {
    Dimension dim = getSize();
    border.setBounds(new Rectangle(0, 0, dim.width, dim.height));
    int borderHeight = border.getMinimumSize().height;
    dim.width -= borderHeight;
    dim.height -= borderHeight;
    int labelHeight =label.getMinimumSize().height;
    int bitmapHeight = dim.height - labelHeight;
    // The border's minimum height counts both sides together, so half of it is the inset on each
    // side.
    int offset = borderHeight / 2;
    box = new Rectangle(offset, offset, dim.width, bitmapHeight);
    label
        .setBounds(new Rectangle(offset, offset + bitmapHeight, dim.width, labelHeight));
  }

  /*
   * Resets the shared static border width of the Wrapper to its default value.
   */

  private void InitWrapper() {
    Wrapper.BORDER_WIDTH = 4;
    Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
  }

  public void paint(Graphics graphics) {
	

    graphics.setColor(getBackground());

    graphics.fillRect(box.x, box.y, box.width, box.height);

    GenericImageLoader loadimage = new GenericImageLoader();
    
  	
	 String bitmap = getBitmap();
	  // index comes from the last setBitmap call, so the loader matches the bitmap text that
	  // getBitmap returns.
	  if (index != -1)
	    { 
		    ImageFtp=BeanBox.getBeanImage(setimage(bitmap), getPath());
		    // MediaTracker blocks this paint until the BeanBox image finishes loading, so
		    // drawImage scales the whole image; on interruption only a message is printed and
		    // whatever has loaded is drawn.
		    MediaTracker tracker = new MediaTracker(this);
	        tracker.addImage(ImageFtp, 0);
	        try {
	            tracker.waitForAll();
	        } catch (InterruptedException e) {
	            System.out.print("error downloading class");
	        }
	    
		    graphics.drawImage(ImageFtp, box.x, box.y,box.width,box.height,this);
	    }else {
			 graphics.drawImage(loadimage.iDownloadImage(bitmap), box.x, box.y,box.width,box.height,this);
			 
			}
	
	// Label and border are drawn after the image so they sit on top of it.
	label.paint(graphics);
	border.paint(graphics);
  
 

    // A shared width of 0 is left alone; any other value is set back to 4 after every paint.
    if (Wrapper.BORDER_WIDTH != 0)
      InitWrapper();

  }
}
