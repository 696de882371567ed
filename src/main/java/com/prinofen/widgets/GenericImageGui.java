/*
 * Canvas that shows one image chosen by matching its long value against a Choices table, with a
 * label strip below and a border around it. doLayout divides the canvas into border, image box and
 * label. paint fills the box with a default image when the error flags are set, with the default
 * image plus the value as text when no choice matches, and otherwise with the matched image.
 * getMessage turns the matched label into an image name, plus a path for labels of the form
 * name:path. setValue clears the cached message so the next paint resolves it again.
 */
package com.prinofen.widgets;

import com.prinofen.gde.BeanBox;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * 
 * This widget displays the image related to the value read in the PLC
 * 
 * <br>The image is chosen among the choices whose value matches;
 * a label of the form "name:path" is loaded from the given path.
 * <br>The widget also draws a label and a border.
 *   
 */


public class GenericImageGui extends Canvas  implements Serializable
{   
	static final long serialVersionUID = 7387162693618778409L;
	
	private  boolean fInvert=false;
	private  boolean on;
	private Component parent;
	private Rectangle box=new Rectangle();
	private String nomFichierImageOn=null;
	private String nomFichierImageOff=null;
	private Choices choices;
	private long value=0;
	private Font font = new Font("SansSerif",Font.PLAIN,12);
	private HLabel label = new HLabel();
	private Border border = new Border();
	private String sImage;
	/**
	 * Position of the colon in the last matched label; -1 means the image is loaded by name alone.
	 */
	private int index;
	
	public static boolean bGraphicalWidget=true;
	private  String sError; 
	/**
	 * Written by subclasses; paint uses it together with GdeTopPanel.bWidgeterror.
	 */
	protected boolean bstatusError=false;
	
	private transient boolean fPainted;
	private transient String message;
	private transient String paths;
	private transient Image ImageFtp;
	
	public GenericImageGui()
        {
		InitWrapper();
		// by default, just one value with default tag Bitmap
		long[] val={0L};
		String[] label={"Bitmap.png"};
		this.choices = new Choices(val,label);
        }
	private void InitWrapper()
	{
	// Writes static fields shared with every other widget that reads Wrapper.
	Wrapper.BORDER_WIDTH=4;
	Wrapper.BORDER_WIDTH_X2=Wrapper.BORDER_WIDTH*2;
	}
	/* (non-Javadoc)
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g)
        {
		GenericImageLoader imageloader= new GenericImageLoader(); 
	   	String mess=getMessage();
	   	
	   	
	   	if ((bstatusError)&&(GdeTopPanel.bWidgeterror))
	   	{
	   	g.drawImage(imageloader.iDownloadImage("Default.png"),box.x,box.y,box.width,box.height,this);		 
	   		
	   	}
	   	else
	   	{
	   		//draw "no bitmap available" + value
			if (mess.equals("No Bitmap available")) 
	 		{
            // For example, value 42 is drawn as <42> over the default image.
            String tagText="<"+value+">";
				
            
            FontMetrics fontMetrics=g.getFontMetrics(this.font);
            int x=this.box.x+(this.box.width-fontMetrics.stringWidth(tagText))/2;
			// Text wider than the box would give an x left of the box, so it is pinned to the left
			// edge and the clip cuts the right side.
			if (x < box.x)
	        { 
	        	x= box.x;
	        }
			// Centres the baseline vertically. For example, box.y 4, height 30, font height 15 and
			// descent 3 give 4 + 45/2 - 3 = 23.
			int y =(this.box.y + (this.box.height + fontMetrics.getHeight())/2 - fontMetrics.getDescent());
			g.drawImage(imageloader.iDownloadImage("Default.png"),box.x,box.y,box.width,box.height,this);		 
            g.drawString(tagText,x,y);
	 		}
	 		else
	 		{
	 			//get the message, it is the image name
	 			message=getMessage();	
	 			
	 			//if the label contained a path, the image is loaded from it
	 			if (index!=(-1))
	 			{
	 				ImageFtp=BeanBox.getBeanImage(getMessage(),getPath());
	 				// Waits until the image is fully loaded, so it is drawn complete rather than
	 				// partly. If interrupted, it draws whatever has loaded.
	 				MediaTracker tracker=new MediaTracker(this);
		      			tracker.addImage(ImageFtp,0);
				try 
		      			{
		      	   			tracker.waitForAll();
		      			}
		      		catch (InterruptedException e) 
		      			{ 
		      	   			System.out.print("error downloading class");
		      			} 
	 				g.drawImage(ImageFtp,box.x,box.y,box.width,box.height,this);		 
	 			}
	 			else //otherwise the image is loaded by its name
	 				g.drawImage(imageloader.iDownloadImage(getMessage()),box.x,box.y,box.width,box.height,this);		 
	 			
	 		}
	   	}	
		this.label.paint(g); 
		this.border.paint(g);
   		// Resets the shared border width to 4 unless other code has set it to zero, in which case
   		// zero is kept.
   		if (Wrapper.BORDER_WIDTH!=0)
		{
	 	  InitWrapper();
		}
}
	

	/**
	 * Sets the bounds of the image widget.
	 * The bounds are checked using getMinimumSize.
	 */
	public void setBounds(int x, int y, int width, int height)
        {
		Dimension dim = getSize();
		Dimension min=getMinimumSize();
 		// Sizes are raised to getMinimumSize, so setBounds(0,0,20,60) gives 40x60. Layout reruns
 		// only when the size actually changed.
 		if (width<min.width)
		    width=min.width;
		if (height<min.height)
		    height=min.height;
		super.setBounds(x,y,width,height);
		if (dim.width!=width||dim.height!=height)
	            doLayout();
        }
	/**
	 * Sets the value of the widget and repaints it at once. 
	 * @param value The value matched against the choices.
	 */
     void setValue(long value)
        {
       		this.value = value;
	  	// Clearing the cached name makes getMessage match the new value. Otherwise a previous
	  	// match would persist when nothing matches.
	  	this.message=null;
		// Paints at once instead of queueing a repaint. When no graphics context is available, the
		// value is only stored.
		Graphics g = this.getGraphics();
		if (g != null) 
		{
	   	 this.paint(g);
	  	 g.dispose();
                }
        }
	/**
	 * Returns the value of the widget. 
	 */
    long getValue()
        {
	       return value;
	}
    
    public void setLabel(String label)
        {
	     this.label.setText(label);
	     doLayout();
	     this.repaint();
	}
	 public String getLabel()
	{
		return this.label.getText();
	}
    
	public void setLabelColor(Color c)
	    {
	        this.label.setForeground(c);
		this.repaint();
	    }
	public Color getLabelColor()
        {
		return this.label.getForeground();
        }
	public void setLabelFont(Font f)
        {
		this.label.setFont(f);
		doLayout();
		this.repaint();
        }
	public Font getLabelFont()
        {
		return this.label.getFont();
        }
    
	 public void doLayout()
        {
		Dimension d = getSize();
		Rectangle rect=new Rectangle(0,0,d.width,d.height);
		this.border.setBounds(rect);
		
		// The border takes its minimum height off both dimensions, half on each side. For example,
		// 100x80 with border 8 and label 15 gives box (4,4,92,57) and label (4,61,92,15).
		int bd = this.border.getMinimumSize().height;
		d.width -= bd;
		d.height -= bd;
		int labelHeight = this.label.getMinimumSize().height;
		int gaugeHeight = d.height - labelHeight;
		int b = bd / 2;
		this.box = new Rectangle(b, b, d.width, gaugeHeight );
		this.label.setBounds(new Rectangle(b, b + gaugeHeight, d.width, labelHeight ));
        }
	
	 public Dimension getPreferredSize()
        {
		Dimension dim=getMinimumSize();
		// Always one pixel larger than the minimum, giving 41x41.
		dim.width++;
		dim.height++;
		return dim;
        }
	 public Dimension getMinimumSize()
        {
		return new Dimension(40,40);
        }
	
	public void setStringImageOff(String nomFichierImageOff)
        {
		this.nomFichierImageOff = nomFichierImageOff;
        }
	public String getStringImageOff()
    {
		return nomFichierImageOff;
    }
	
	public void setStringImageOn(String nomFichierImageOn)
	    {
	        this.nomFichierImageOn = nomFichierImageOn;
	    }
	 public String getStringImageOn()
        {
		return nomFichierImageOn;
        }
	
	 public void setBorderColor(Color color)
	    {
	        this.border.setColor(color);
		this.repaint();
	    }
	 public Color getBorderColor()
        {
		return this.border.getColor();
        }
	 public void setBorderWidth(int pixels)
        {
	      	this.border.setWidth(pixels);
		this.doLayout();
		this.repaint();
        }
	 public int getBorderWidth()
	    {
		return this.border.getWidth();
	    }
	 
	 public void setChoices(Choices choices)
        {
		this.choices = choices;
		// Re-setting the same value clears the cached name so that the new choices take effect.
		this.setValue(this.getValue());
		this.doLayout();
		this.repaint();
        }
	 public Choices getChoices()
	    {
	        return this.choices;
	    }
	 
	 /**
	  * The first value match wins. Its label is split at the first colon: "valve.png:/img" has the
	  * colon at 9, giving path "/img" and name "valve.png".
	  */
	 private String getMessage() 
	    {
		int i;
		for (i = 0; i < this.choices.values.length; i++) {
		    if (value==this.choices.values[i]) {
			message = this.choices.labels[i];
			index=message.indexOf(":");
			if (index!=(-1))
			{
			paths=message.substring(index+1,message.length()).trim();
			this.setPath(paths);
			message=message.substring(0,index).trim();
			}
			break;
		    }
		}
		// Applies only while message is still null, that is, after setValue and with no match.
		if (message == null)
		    message = "No Bitmap available";
		  
		return message;
	    }
	 private String getPath()
	 {
		return paths;
	 }
	 private void setPath(String path)
	 {
		paths=path;
	 }
}
