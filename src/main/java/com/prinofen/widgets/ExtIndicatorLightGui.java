/*
 * Draws an on/off indicator lamp on an AWT canvas: the image and word for the current state, a
 * label below them and a border around everything. The on state comes from the ExtValveLight
 * display value, flipped when fInvert is set. When a flash interval is set, paint starts a flasher
 * thread running run, which toggles fFlash so that an on lamp alternates between its on and off
 * images. stopFlasher, an interval of zero or removeNotify ends that thread. doLayout divides the
 * component's size among border, display and label, and setters that change size call it before
 * repainting.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

public class ExtIndicatorLightGui
    extends Canvas
    implements Runnable, Serializable
{

  static final long serialVersionUID = 9045719959812046152L;

  /**
   * When this is set and GdeTopPanel.bWidgeterror is also set, paint draws Default.png in place of
   * the lamp and stops flashing.
   */
  protected boolean bstatusError = false;

  /**
   * Recomputed at the start of each paint as the display value after inversion.
   */
  private boolean on;

  private Border border = new Border();

  private ExtValveLight display = new ExtValveLight(this);

  private HLabel label = new HLabel();

  // state of value ON/OFF
  private boolean value = false;

  // text to display. Defaults not to display any text
  private String onWord = "";

  private Font onFont = new Font("SansSerif", Font.PLAIN, 12);

  private String offWord = "";

  private Font offFont = new Font("SansSerif", Font.PLAIN, 12);

  // transient means that this won't be serialized
  private transient Thread flasher;

  /**
   * Milliseconds between flash toggles; 0 means no flashing, and setFlashInterval keeps any other
   * value within 200 to 2000.
   */
  private int flashDelay = 0;

  /**
   * Toggled by the flasher thread; while it is true, an on lamp is drawn with its off image.
   */
  public transient boolean fFlash;

  /**
   * Cleared by setFlashInterval, setInputInverted and at thread start, so that the next flasher
   * tick also fetches graphics for an off lamp.
   */
  private transient boolean fPainted;

  public boolean fInvert = false;

  // default On/Off images
  private String OffBitmap = "GreenLamp05_Off.png";

  private String OnBitmap = "GreenLamp05_On.png";

  private Color OffWordForeground = Color.black;

  private Color onForegrnd = Color.black;

  private Component parent;

  public ExtIndicatorLightGui()
  {
    InitWrapper();
  }

  public synchronized void paint(Graphics g)
  {
    // If a flash interval has been defined, run flasher
    if (flashDelay == 0 && flasher != null)
      stopFlasher();
    else if (flashDelay > 0 && flasher == null)
    {
      // Paint is the only place the thread is created, so a new interval takes effect on the next
      // repaint, which setFlashInterval requests.
      flasher = new Thread(this);
      flasher.start();
    }

    GenericImageLoader loader = new GenericImageLoader() ;
    
    on = fInvert ? !display.getValue() : display.getValue();
    
    // The error image takes priority over both states and also cancels flashing.
    if ( bstatusError && GdeTopPanel.bWidgeterror)
    {
      g.drawImage(loader.iDownloadImage("Default.png"), display.box.x, display.box.y, display.box.width, display.box.height, this);
      stopFlasher();
    }
    else if ( on )
    {
      // Only an on lamp flashes; an off lamp always shows its off image whatever fFlash holds.
      if (! fFlash )
        g.drawImage(loader.iDownloadImage(getOnBitmap()), display.box.x,
            display.box.y, display.box.width, display.box.height, this);
      else
        g.drawImage(loader.iDownloadImage(getOffBitmap()), display.box.x,
            display.box.y, display.box.width, display.box.height, this);
    }
    else if ( !on )
    {
      g.drawImage(loader.iDownloadImage(getOffBitmap()), display.box.x,
          display.box.y, display.box.width, display.box.height, this);
    }
    
    

    Color fg = on ? onForegrnd : OffWordForeground;
    String word = on ? onWord : offWord;
    Font fnt = on ? onFont : offFont;
 
    Shape saveClip = g.getClip();
    FontMetrics fmetrics = g.getFontMetrics(fnt);
    // Centres the word horizontally in the display box and pins a word wider than the box to the
    // left edge: box x=4, width 40, text width 60 gives 4 + (-20)/2 = -6, which is raised to 4.
    int x = display.box.x + (display.box.width - fmetrics.stringWidth(word))
        / 2;
    if (x < display.box.x)
      x = display.box.x;
    // The baseline sits half of box height plus font height below the top, less the descent: y=4,
    // height 40, font height 16, descent 4 gives 4 + 56/2 - 4 = 28.
    int y = (display.box.y + (display.box.height + fmetrics.getHeight())
        / 2 - fmetrics.getDescent());

    g.setColor(fg);
    g.setFont(fnt);
    // Clipping to the display box keeps a long word from drawing over the label and border, and
    // the saved clip is restored right after.
    g.setClip(display.box);
    g.drawString(word, x, y);
    g.setClip(saveClip);

    label.paint(g);
    border.paint(g);

    // Puts Wrapper's static border widths back to 4 and 8 unless BORDER_WIDTH is 0, in which case
    // they are left unchanged.
    if (Wrapper.BORDER_WIDTH != 0)
    {
      InitWrapper();
    }
  }

  private void InitWrapper()
  {
    Wrapper.BORDER_WIDTH = 4;
    // These are static fields, so the values set here are seen by every user of Wrapper.
    Wrapper.BORDER_WIDTH_X2 = (Wrapper.BORDER_WIDTH * 2);
  }

  /**
   * Loops while this thread is the flasher, so one that stopFlasher cleared ends even when paint
   * has already started the next. wait releases the lock so paint and the
   * synchronized setters can run in between. An interrupt is ignored and the loop checks the
   * flasher again.
   */
  public synchronized void run()
  {
    fPainted = false;
    while (flasher == Thread.currentThread())
    {
      try
      {
        wait(flashDelay);
      }
      catch (InterruptedException e)
      {}
      if (flasher == Thread.currentThread())
      {
        fFlash = !fFlash;
        boolean fOn = fInvert ? !display.getValue() : display.getValue();
        // Only an on lamp is repainted, because toggling fFlash changes nothing in how an off lamp
        // is drawn.
        if (fOn)
          repaint();
        if (fOn || !fPainted)
        {
          Graphics g = getGraphics();
          if (g != null)
            g.dispose();
          fPainted = true;
        }
      }
    }
  }

  /**
   * @param flashInterval
   *          The time interval between flashes. If this is set to zero, no
   *          flashing will occur.
   */
  public void setFlashInterval(int flashInterval)
  {
    // Non-zero intervals are clamped: 50 becomes 200, 5000 becomes 2000, 700 stays 700, and a
    // negative value becomes 200.
    if (flashInterval == 0)
      flashDelay = 0;
    else
      flashDelay = Math.min(Math.max(flashInterval, 200), 2000);
    fPainted = false;
    // The repaint lets paint start or stop the flasher to match the new delay.
    repaint();
  }

  public int getFlashInterval()
  {
    return flashDelay;
  }

  public void setBounds(int x, int y, int w, int h)
  {
    // The old size is captured first, so layout reruns only when the size actually changes.
    Dimension d = getSize();
    Dimension dm = getMinimumSize();
    // Requests smaller than the minimum size are enlarged to it.
    if (w < dm.width)
      w = dm.width;
    if (h < dm.height)
      h = dm.height;
    super.setBounds(x, y, w, h);
    if (d.width != w || d.height != h)
      doLayout();
  }

  public void setValue(long value)
  {
    // Any non-zero value counts as on, while getValue reports back only 1 or 0.
    display.setValue(value != 0);
  }

  public long getValue()
  {
    return (display.getValue()) ? 1 : 0;
  }

  public void setLabel(String label)
  {
    this.label.setText(label);
    doLayout();
    repaint();
  }

  public String getLabel()
  {
    return label.getText();
  }

  public void setLabelColor(Color fg)
  {
    label.setForeground(fg);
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

  public void setOffWordForeground(Color fg)
  {
    OffWordForeground = fg;
    repaint();
  }

  public Color getOffWordForeground()
  {
    return OffWordForeground;
  }

  public void setOnWordForeground(Color fg)
  {
    onForegrnd = fg;
    repaint();
  }

  public Color getOnWordForeground()
  {
    return onForegrnd;
  }

  public void setOffWord(String word)
  {
    offWord = word;
    doLayout();
    repaint();
  }

  public String getOffWord()
  {
    return offWord;
  }

  public void setOffWordFont(Font font)
  {
    offFont = font;
    doLayout();
    repaint();
  }

  public Font getOffWordFont()
  {
    return offFont;
  }

  public void setOnWord(String word)
  {
    onWord = word;
    doLayout();
    repaint();
  }

  public String getOnWord()
  {
    return onWord;
  }

  public void setOnWordFont(Font font)
  {
    onFont = font;
    doLayout();
    repaint();
  }

  public Font getOnWordFont()
  {
    return onFont;
  }

  public void setOffBitmap(String bitmap)
  {
    OffBitmap = bitmap;
    doLayout();
    repaint();
  }

  public String getOffBitmap()
  {
    return OffBitmap;
  }

  public void setOnBitmap(String bitmap)
  {
    OnBitmap = bitmap;
    doLayout();
    repaint();
  }

  public String getOnBitmap()
  {
    return OnBitmap;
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

  public void setBorderWidth(int width)
  {
    border.setWidth(width);
    doLayout();
    repaint();
  }

  public int getBorderWidth()
  {
    return border.getWidth();
  }

  public void doLayout()
  {

    Dimension d = getSize();

    border.setBounds(new Rectangle(0, 0, d.width, d.height));
    // The border's minimum height is used as its thickness on both axes, and the display and label
    // are inset by half of it: size 100x80, border 8 and label 20 give display (4,4,92,52) and
    // label (4,56,92,20).
    int bw = border.getMinimumSize().height;

    d.width -= bw;
    d.height -= bw;
    int hh = label.getMinimumSize().height;
    int dh = d.height - hh;
    int ir = bw / 2;
    display.setBounds(new Rectangle(ir, ir, d.width, dh));
    label.setBounds(new Rectangle(ir, ir + dh, d.width, hh));
  }

  public Dimension getPreferredSize()
  {
    // The preferred size is the minimum size plus 20 pixels in each direction.
    Dimension d = getMinimumSize();
    d.width += 20;
    d.height += 20;
    return d;
  }

  public Dimension getMinimumSize()
  {

    Dimension dd = display.getMinimumSize();
    Dimension hd = label.getMinimumSize();
    Dimension bd = border.getMinimumSize();

    // Width is the wider of display and label plus the border width; the heights of all three are
    // stacked.
    int largestW = dd.width;
    if (hd.width > largestW)
      largestW = hd.width;
    int w = largestW + bd.width;
    int h = hd.height + dd.height + bd.height;
    return new Dimension(w, h);
  }

  public void removeNotify()
  {
    // Clears the flasher and wakes it, so its loop exits when the component is removed.
    stopFlasher();
    super.removeNotify();
  }

  public synchronized void setInputInverted(boolean invert)
  {
    fInvert = invert;
    fPainted = false;
    repaint();
  }

  public boolean isInputInverted()
  {
    return fInvert;
  }

  public synchronized void stopFlasher()
  {
    // Clearing flasher makes the running thread's loop exit at its next check, and notify wakes it
    // from wait at once rather than after flashDelay.
    flasher = null;
    fFlash = false;
    notify();
  }

}
