/*
 * Builds a motor control widget: an indicator light above two push buttons in a GridBag panel,
 * framed by a border and captioned by a label. Border and label are not child components. paint
 * draws them directly, and doLayout sets their bounds and the control panel's by hand under a null
 * layout. Server changes reach all three parts, while user input is switched only on the buttons.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.Serializable;

public class MotorControl extends Panel implements GraphicalObject, Serializable
{
  static final long serialVersionUID = 1780191957457512708L;

  private Border border = new Border();
  private HLabel label = new HLabel();
  protected Panel control = new Panel();
  protected IndicatorLight light = new IndicatorLight();
  protected PushButton topBtn = new PushButton();
  protected PushButton btmBtn = new PushButton();

  protected void InitWrapper()
  {
	// Wrapper.BORDER_WIDTH is static and shared by every user of Wrapper; the doubled value is
	// derived here so the two stay in step.
	Wrapper.BORDER_WIDTH = 4;
	Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
  }

  public MotorControl()
  {
	super();

	InitWrapper();
	// The inner parts draw no border of their own; the outer Border frames the whole widget.
	light.setBorderWidth(0);
	topBtn.setBorderWidth(0);
	btmBtn.setBorderWidth(0);

	setBackground(Color.lightGray);

	// layout the control area
	GridBagConstraints gbc = new GridBagConstraints();
	control.setLayout(new GridBagLayout());
	gbc.gridx = 0; gbc.gridy = 0;
	gbc.gridwidth = 1; gbc.gridheight = 1;
	// Row 0 takes all extra space and fills both ways, so the light grows with the widget while
	// the buttons below keep their height.
	gbc.weightx = 1.0; gbc.weighty = 1.0;
	gbc.fill = GridBagConstraints.BOTH;
	control.add(light, gbc);
	gbc.gridy++;
	gbc.weightx = 0; gbc.weighty = 0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(2, 2, 2, 2);
	control.add(topBtn, gbc);
	gbc.gridy++;
	// GridBagLayout copies constraints on add, so this change touches only btmBtn; a zero top
	// inset leaves a 2-pixel gap between the buttons instead of 4.
	gbc.insets.top = 0;
	control.add(btmBtn, gbc);

	// add the components
	setLayout(null);
	add(control);
  }

  public void serverChanged(ServerChangeEvent e)
  {
	light.serverChanged(e);
	topBtn.serverChanged(e);
	btmBtn.serverChanged(e);
  }

  public void enableUserInput()
  {
	topBtn.enableUserInput();
	btmBtn.enableUserInput();
  }

  public void disableUserInput()
  {
	topBtn.disableUserInput();
	btmBtn.disableUserInput();
  }  

  /**
   * Button errors take precedence; when neither button is in error, the light's status is returned
   * whether or not it is an error.
   */
  public String getStatus()
  {
	if (topBtn.isErrorStatus()) return topBtn.getStatus();
	if (btmBtn.isErrorStatus()) return btmBtn.getStatus();
	return light.getStatus();
  }  

  public boolean isErrorStatus()
  {
	return (light.isErrorStatus() || 
			topBtn.isErrorStatus() || btmBtn.isErrorStatus());
  }
  
	/** Paints the component */
  public void paint(Graphics g)
  {
	label.paint(g);
	border.paint(g);
	super.paint(g);
	control.repaint();
	light.repaint(); // light needs repaint
	// Puts the shared border width back if other code changed it after construction.
	if (Wrapper.BORDER_WIDTH != 4)
	  InitWrapper();
  }

	/** Positions the component
	*
	* will enforce minimum size
	*/
  public void setBounds(int x, int y, int w, int h)
  {
	Dimension oldDim = getSize();
	Dimension minDim = getMinimumSize();
	// Example: with a minimum of 60x90, setBounds(0,0,40,120) becomes 60x120. Layout reruns only
	// when the size actually changed.
	if (w < minDim.width) w = minDim.width;
	if (h < minDim.height) h = minDim.height;
	super.setBounds(x, y, w, h);
	if ((oldDim.width != w) || (oldDim.height != h)) doLayout();
  }

	/** Propagates name to all elements */
  public void setName(String name)
  {
	super.setName(name);
	light.setName(name);
	topBtn.setName(name);
	btmBtn.setName(name);
  }    

  /** Sets the background color
  *
  * @param c The new background color
  */
  public void setBackground(Color c)
  {
	super.setBackground(c);
	control.setBackground(c);
	light.setBackground(c);
  }

/** Sets the border color
 *
 * @param color border color
 */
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

/** Sets the label text
 *
 * @param label label text
 */    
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

	/* Custom methods */
  public IndicatorLight getIndicator() { return light; }
  public PushButton getTopButton() { return topBtn; }
  public PushButton getBottomButton() { return btmBtn; }
  
	// Layout Managment
	/** layout the component
	*
	* the control area sits inside the border, the label below it
	*/
  public void doLayout()
  {
	Dimension mydim = getSize();
	border.setBounds(new Rectangle(0, 0, mydim.width, mydim.height));
	// The border's minimum height is used as its total thickness on both axes, half on each side.
	// Example: at 100x80 with bw 4 and label height 16, the control goes to (2,2,96,60) and the
	// label to (2,62,96,16).
	int bw = border.getMinimumSize().height;
	mydim.width -= bw;
	mydim.height -= bw;
	
	int lh = label.getMinimumSize().height;
	int wh = mydim.height - lh;
	Rectangle r = new Rectangle(bw/2, bw/2, mydim.width, wh);
	control.setBounds(r);
	control.doLayout();
	r.y += wh;
	r.height = lh;
	label.setBounds(r);
  }

/** Minimum size of the gui */
  public Dimension getMinimumSize()
  {
	Dimension wesize = control.getMinimumSize();
	Dimension lesize = label.getMinimumSize();
	Dimension bsize = border.getMinimumSize();

	// Width is the wider of label and control plus the border; all three heights add up because
	// the label sits below the control.
	int min = lesize.width;
	if (wesize.width > min) min = wesize.width;
	min += bsize.width;

	int minHeight = wesize.height + lesize.height + bsize.height;

	return new Dimension(min, minHeight);
  }
  
/** Preferred size of the gui */
  public Dimension getPreferredSize()
  {
	Dimension size = getMinimumSize();
	
	size.width += 50;
	size.height += 30;
	
	return size;
  }
}
