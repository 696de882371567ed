package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * 
 * Draws an On/Off text indication according to a boolean value.
 *  
 * <br>The value can be inverted, the on and off labels, fonts and colors
 * can be changed, and a flasher thread repaints the light periodically.
 *   
 */
 class ExtValveLight implements Runnable ,  Serializable
	{   
	 static final long serialVersionUID = 7654703374185757778L;

	private boolean value=false;

	private String onWord="";
	private Font onFont=new Font("SansSerif",Font.PLAIN,12);
	private String offWord="";
	private Font offFont=new Font("SansSerif",Font.PLAIN,12);
	/**
	 * 0 means no flashing; any other value is kept between 200 and 2000 ms by setFlashInterval.
	 */
	private int flashDelay=0;

	public  boolean fInvert=false;
	private String OffBitmap = "VAN_HB1_Off.png";
	private String OnBitmap = "VAN_HB1_On.png";
	
	private  Color offForegrnd=Color.black;
	private  Color onForegrnd=Color.black;

	private transient boolean fFlash;
	/**
	 * Cleared whenever the value, inversion or interval changes, so the next flasher tick repaints
	 * even while the light is off.
	 */
	private transient boolean fPainted;
	private transient Thread flasher;
	private Component parent;
	
	public Rectangle box=new Rectangle();
	
	ExtValveLight(final Component parent)
        {
	    this.parent=parent;
        }

	/**
	   * Returns the minimum size of the widget. 
	   * @return The size of the widget.
	   */
	Dimension getMinimumSize()
            {
		// The height fits the taller of the two fonts so either label fits; the width is fixed at
		// 16.
		int h = Math.max(Toolkit.getDefaultToolkit().getFontMetrics(onFont).getHeight(),Toolkit.getDefaultToolkit().getFontMetrics(offFont).getHeight());
	       	return new Dimension(16,h);
            }
	/**
	 * Sets the bounds of the light widget. 
	 */
	void setBounds(final Rectangle rect)
            {
		box=rect;
            }
	/**
	 * Sets the value of the light. 
	 * @param value true to turn the light on.
	 */
	synchronized void setValue(boolean value)
            {
		this.value=value;
		this.fPainted=false;
            }
	/**
	 * Returns the value of the light. 
	 */
	boolean getValue()
            {
		return(value);
            }
 	void setOffForeground(final Color offForegrnd)
            {
 	    this.offForegrnd = offForegrnd;
            }
 	Color getOffForeground()
            {
	 	return(offForegrnd);
            }
	void setOnForeground(final Color onForegrnd)
            {
 	    this.onForegrnd = onForegrnd;
            }
	Color getOnForeground()
            {
	 	return(onForegrnd);
            }

 	/**
 	 * Sets the label on the light when on. 
 	 * @param word A string used as a label when the light is on.
 	 */
 	void setOnWord(final String word)
            {
		this.onWord = word;
            }
 	/**
 	 * Returns the on word.
 	 */
 	String getOnWord()
            {
		return onWord;
            }
 	void setOnFont(final Font font)
         {
	 	this.onFont = font;
         }
 	Font getOnFont()
            {
		return(onFont);
            }
 	/**
 	 * Sets the label on the light when off. 
 	 * @param word A string used as a label when the light is off.
 	 */
 	void setOffWord(final String word)
            {
		this.offWord = word;
            }
 	/**
 	 * Returns the off word.
 	 */
 	String getOffWord()
            {
		return(offWord);
            }
 
 	void setOffFont(final Font font)
        {
	 	this.offFont = font;
        }
 	Font getOffFont()
            {
		return offFont;
            }
        
	/**
	 * Sets the flash interval of the light.
	 * @param interval 0 for no flashing, or the time in milliseconds for the
	 *                 the period of flashing (from 200 to 2000).
	 */
	synchronized void setFlashInterval(final int interval)
            {
		// For example, 50 becomes 200, 5000 becomes 2000, and 0 disables flashing. The thread
		// itself is started or stopped at the next paint.
		if (interval==0)
	            this.flashDelay = 0;
		else
	            this.flashDelay = Math.min(Math.max(interval, 200), 2000);
		this.fPainted = false;
            }
	/**
	 * Returns the flash rate of the light in milliseconds.
	 */
	int getFlashInterval()
            {
		return(flashDelay);
            }   
	
	synchronized void setInputInverted(final boolean fInvert)
            {
	 	this.fInvert = fInvert;
		this.fPainted = false;
            }  	
	boolean isInputInverted()
            {
		return(fInvert);
            }
	
	void setOffBitmap(final String OffBitmap)
	    {
	      	this.OffBitmap = OffBitmap;
	    }
	  String getOffBitmap()
	    {
		return(OffBitmap);
	    }
	void setOnBitmap(final String OnBitmap)
	    {
	      	this.OnBitmap=OnBitmap;
	    }
	  String getOnBitmap()
	    {
		return(OnBitmap);
	    }
		
	/**
	   * Paints the light with or without flashing.
	   * @param g graphic context.
	   */
	synchronized void paint(final Graphics g)
            {
		Shape oldClip;
	
		// The flasher thread is created or dropped here, so an interval change takes effect only
		// when the light is next painted.
		if ((this.flashDelay==0)&&(this.flasher!=null))
	            stopFlasher();
		else if (this.flashDelay>0 && this.flasher==null) {
	            this.flasher = new Thread(this);
	            this.flasher.start();
		}
	
		boolean fLit = fInvert ? !value:  value;
		
		Color fr=fLit?onForegrnd: offForegrnd;
		String txt=fLit?onWord:offWord;
		Font nf=fLit?onFont:offFont;
		boolean draw= fLit?!fFlash:true;
		
		oldClip = g.getClip();
		Rectangle b=box;
	            	
		FontMetrics fontMetrics=g.getFontMetrics(nf);
		// Centres the text. A label wider than the box starts at its left edge and the clip cuts
		// off the rest; box x=10, width 100, text 40 wide gives x=40.
		int x=b.x+(b.width-fontMetrics.stringWidth(txt))/2;
		if (x < b.x)
		  {
		    x = b.x;
		  }
		// Baseline for vertical centring. With y=0, height 30, font height 16 and descent 4, it is
		// (30+16)/2-4 = 19.
		int y =(b.y + (b.height  + fontMetrics.getHeight())/2 - fontMetrics.getDescent());
		g.setColor(fr);
		g.setFont(nf);
		g.setClip(b);  
		if (draw)
		    g.drawString(txt,x,y);
	
		// Restores the caller's clip so later drawing on the same Graphics is not confined to the
		// box.
		g.setClip(oldClip);
        }
	synchronized void stopFlasher()
           {
		this.flasher = null;
		this.fFlash = false;
		// Wakes the waiting flasher so it sees the null reference and exits at once instead of
		// after a full delay.
		notify();
           }
        
	  /**
	   * Flasher thread: toggles the flash state and repaints the light.
	   */
	  public synchronized void run()
            {
		this.fPainted = false;
		while (this.flasher == Thread.currentThread()) {
	            try {
	        	// wait releases this monitor, so setters and paint can run between ticks.
	        	wait(this.flashDelay);
	            } catch (InterruptedException e) { /* swallow */ }
	            if (this.flasher != Thread.currentThread()) {
	        	return;
	            }
	            this.fFlash = !this.fFlash;
	            // While unlit the drawing does not depend on fFlash, so it is repainted only once
	            // after each change.
	            boolean fOff = fInvert ? value: !value;
	            if (fOff && this.fPainted)
	        	continue;		// optimization
	            // The parent repaints its bitmap under the word, so a hidden word is cleared.
	            this.parent.repaint();
	            this.fPainted = true;
		}
	    }
}
