/*
 * Draws a two-state valve: a bitmap chosen from the on or off state, or an error image, then the
 * ExtValveLight display, a text label below it and a border around both. Most setters only forward
 * to the display, label or border helper, then lay out and repaint. setValue instead pushes the
 * state into the display and redraws just the display at once. doLayout splits the current size
 * into a display area above a label strip inside the border, and paint draws the bitmap into the
 * display's box. Construction and each paint set the static Wrapper border width shared with other
 * widgets.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

public  class ExtValveGui extends Canvas implements Serializable  {

	static final long serialVersionUID = 7357755647632411575L;

private boolean on;
private Border border = new Border();
  /**
   * Public and built with this canvas as its owner; paint reads its box and inversion flag
   * directly.
   */
  public ExtValveLight display = new ExtValveLight(this);
  private HLabel label = new HLabel();
  /**
   * Set by subclasses, as ExtValve does in isErrorStatus; paint shows the error image only while
   * this and GdeTopPanel.bWidgeterror are both true.
   */
  protected boolean bstatusError = false;


  
  public ExtValveGui() {   
      InitWrapper();
  }
  
  
  public void paint (Graphics g)
  {

	     GenericImageLoader loadimage = new GenericImageLoader(  );
	  
        // With inversion on, a true value draws the off bitmap and a false value the on bitmap.
        on = display.fInvert ?!display.getValue():display.getValue();
    
        
        if (this.bstatusError && GdeTopPanel.bWidgeterror) 
	  {
	      // The error image replaces the on or off bitmap, but the display, label and border are
	      // still painted over it.
	      g.drawImage(loadimage.iDownloadImage("Default.png"),display.box.x, display.box.y, display.box.width,display.box.height,this);  
	  }else  if (on)
	  {
		  g.drawImage(loadimage.iDownloadImage( getOnBitmap()),display.box.x, display.box.y, display.box.width,display.box.height,this);  
	  }
	  else if(!on)
	  {  
		  g.drawImage(loadimage.iDownloadImage( getOffBitmap()),display.box.x, display.box.y, display.box.width,display.box.height,this);
      }
	
      
    display.paint(g);
      
    label.paint(g);
    border.paint(g);
    
   	 // A shared width of 0 is left alone; any other value is set back to 4 after every paint.
   	 if (Wrapper.BORDER_WIDTH != 0)
	      InitWrapper();

  }
  
    
  private void InitWrapper()
  {
      Wrapper.BORDER_WIDTH = 4;
      Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
  }
  

  
  /**
   * Clamps to getMinimumSize, which here grows with the display, label and border sizes, and lays
   * out again only when the size changed.
   */
  public void setBounds(int x, int y, int width, int height)
  {
      Dimension oldSize = getSize();
      Dimension minSize = getMinimumSize();
      if(width < minSize.width)
          width = minSize.width;
      if(height < minSize.height)
          height = minSize.height;
      super.setBounds(x, y, width, height);
      if(oldSize.width != width || oldSize.height != height)
          doLayout();
  }
  
  
   public void setValue(long lVal)
 {
  
	   // Any nonzero value means on, so setValue(5) followed by getValue() returns 1.
	   display.setValue(lVal != 0L);
	   // getGraphics gives null while the canvas has no peer, and then only the stored state
	   // changes; otherwise the display is redrawn at once, and the bitmap only on the next full
	   // paint.
	   Graphics gGraphics = getGraphics();
       if(gGraphics != null)
       {
       display.paint(gGraphics);
       gGraphics.dispose();
       
       }
 }
  

  public long getValue()
  {
	  
  // Raw display state, unaffected by input inversion.
  return display.getValue() ? 1L : 0L;
  }
  

  public void setLabel(String str)
  {

      label.setText(str);
      doLayout();
      repaint();
  
  }
  
  public String getLabel()
  {

      return label.getText();
  }
  

  public void setLabelColor(Color color)
  {

      label.setForeground(color);
      repaint();
  }
  
  public Color getLabelColor()
  {

      return label.getForeground();
  }
  
  
  public void setLabelFont(Font font)
  {

      label.setFont(font);
      doLayout();
      repaint();
  }
  

  public Font getLabelFont()
  {

   return label.getFont();
  }
       

  
  public void setOffWordForeground(Color color)
  {
      display.setOffForeground(color);
      repaint();
  }
  
  
  public Color getOffWordForeground()
  {

      return display.getOffForeground();
  }
  
  
  public void setOnWordForeground(Color color)
  {
      display.setOnForeground(color);
      repaint();
  }
  

  public Color getOnWordForeground()
  {
      return display.getOnForeground();
  }
  
  
  public void setOffWord(String str)
  {
      display.setOffWord(str);
      doLayout();
      repaint();
  }
  
  
  public String getOffWord()
  {
      return display.getOffWord();
  }
  

  public void setOffWordFont(Font font)
  {
      display.setOffFont(font);
      doLayout();
      repaint();
  }
  
  
  public Font getOffWordFont()
  {

      return display.getOffFont();
  }
  
  
  public void setOnWord(String str)
  {

      display.setOnWord(str);
      doLayout();
      repaint();
  }
  
  
  public String getOnWord()
  {
      return display.getOnWord();
  }
  

  public void setOnWordFont(Font font)
  {
      display.setOnFont(font);
      doLayout();
      repaint();
  }
  
  
  public Font getOnWordFont()
  {

      return display.getOnFont();
  }



  public void setFlashInterval(int i)
  {
      display.setFlashInterval(i);
      repaint();
  }
  
  
  public int getFlashInterval()
  {
	  
  return display.getFlashInterval();
  }
  


  public void setOffBitmap(String str)
  {
	  
      display.setOffBitmap(str);
      doLayout();
      repaint();
  }
  

  
  public String getOffBitmap()
  {
  return display.getOffBitmap();
  }
  

  public void setOnBitmap(String str)
  {
      display.setOnBitmap(str);
      doLayout();
      repaint();
  }
  
  
  public String getOnBitmap()
  {
  return display.getOnBitmap();
  }
  

  public void setInputInverted(boolean flag)
  {
      display.setInputInverted(flag);
      repaint();
  }
  
  
  public boolean isInputInverted()
  {
  return display.isInputInverted();
  }
  

  public void setBorderColor(Color color)
  {

	  border.setColor(color);
      repaint();
  }
  
  
  public Color getBorderColor()
  {
  return border.getColor();
  }
  
  
  public void setBorderWidth(int i)
  {

      border.setWidth(i);
      doLayout();
      repaint();
  }
  
  
  public int getBorderWidth()
  {

  return border.getWidth();
  }


  public void doLayout()
  {
      Dimension size = getSize();
      border.setBounds(new Rectangle(0, 0, size.width, size.height));
      int borderSize;
      // The border's minimum height is taken off both width and height, and half of it becomes the
      // inset on each side; with a border of 8 and a label of 14, a 60x60 canvas puts the display
      // at (4,4,52,38) and the label at (4,42,52,14).
      size.width -= borderSize = border.getMinimumSize().height;
      size.height -= borderSize;
      int labelHeight = label.getMinimumSize().height;
      int displayHeight = size.height - labelHeight;
      int inset = borderSize / 2;
      display.setBounds(new Rectangle(inset, inset, size.width, displayHeight));
      label.setBounds(new Rectangle(inset, inset + displayHeight, size.width, labelHeight));
  }
  

  /**
   * Minimum size plus 20 pixels in each direction.
   */
  public Dimension getPreferredSize()
  {
      Dimension dim = getMinimumSize();
      dim.width += 20;
     dim.height += 20;
     return dim;  
  }
  
  
  /**
   * Width is the wider of display and label plus the border; heights add up, so display 30x20,
   * label 40x14 and border 8x8 give 48x42.
   */
  public Dimension getMinimumSize()
  {
  	 Dimension displaySize = display.getMinimumSize();
    Dimension labelSize = label.getMinimumSize();
    Dimension borderSize = border.getMinimumSize();
    int width = displaySize.width;
    if(labelSize.width > width)
       width = labelSize.width;
    width += borderSize.width;
    int height = displaySize.height + labelSize.height + borderSize.height;
    return new Dimension(width, height);
   }
  
 
  public void removeNotify()
  {
      // Stops the display's flasher when the canvas loses its peer, before the superclass releases
      // it.
      display.stopFlasher();
      super.removeNotify();
  }



}
