package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

/*
*    MScale implements the methods needed to display a scale with
*    major and minor tics.
*    The algorithm used to compute the geometries assumes that
*    the style of the scale is arc.
*/

abstract class MScale extends Scale implements Serializable
{
  static final long serialVersionUID = 2185545952183757927L;

  protected double cx;	//x-coordinate of center of arc
  protected double cy;	//y-coordinate of center of arc
  protected double outerRadius;	//radius of arc that includes labels
  protected double labelRadius; //radius of arc including major tics
  protected double ticRadius;	//radius of arc including minor tics
  protected double colorRadius; //inner radius of the tic marks

  /**
   * The 60-300 range holds only through setDegSweep. Direct writes to the field bypass it.
   */
  protected int degSweep = 160;    //sweep angle in degrees (60-300 degrees)
  protected int minRadius = 10;    //minimum radius inside labels, tics and dial band
  protected int dialBandWidth = 12;	//width of colors dial band
  protected int bottomPad = 0;	//extent added to bottom of scale

  //Subclass redefines these 2 methods
  abstract int getLabelLength();
  /**
   * Called with every index from 0 to majorTics, so the subclass must supply majorTics + 1 labels.
   */
  abstract String getLabel(int index);

  double getCenterX()
  {
    return cx;
  }

  double getCenterY()
  {
    return cy;
  }

  // This method assumes that the style of the scale is ARC
  //
  double getInnerRadius()
  {
    return colorRadius;
  }

  /**
   * Clamped into range, so 20 becomes 60 and 360 becomes 300.
   */
  void setDegSweep(int ds)
  {
    //constrain angle to 60-300 degrees
    degSweep = Math.min(Math.max(ds, 60), 300);
  }

  int getDegSweep()
  {
    return degSweep;
  }

  void setDialBandWidth(int dbw)
  {
    // There is no range check, so zero or negative widths are kept.
    dialBandWidth = dbw;
  }

  int getDialBandWidth()
  {
    return dialBandWidth;
  }

  void setMinimumRadius(int minr)
  {
    if (minr < 0)
    {
      minr = 0;
    }

    minRadius = minr;
  }

  int getMinimumRadius()
  {
    return minRadius;
  }

  void setBottomPad(int bp)
  {
    if (bp < 0)
    {
      bp = 0;
    }

    bottomPad = bp;
  }

  int getBottomPad()
  {
    return bottomPad;
  }

  Rectangle getBounds()
  {
    return box;
  }

  // This method assumes that the style of the scale is ARC
  //
  void setBounds(Rectangle field)
  {
    box = field;
    int x = field.x;
    int y = field.y;
    int h = field.height;
    int w = field.width;

    int labelLength = 0;
    int ticLength = 0;

    //compute sizes in pixels
    //labelLength includes label font plus the enclosing major tic mark
    //ticLength includes minor tic plus enclosing major tic

    if (majorTics > 0)
    {
      labelLength = getLabelLength();
      ticLength = majorTicSize;
    }
    else if (minorTics > 0)
    {
      // With only minor tics there are no labels. The tic length still uses majorTicSize, so minor
      // tics end short of labelRadius.
      ticLength = majorTicSize;
    }

    //fit the scale to its box
    //scale's outer circumference fits inside the scale's box
    //scale's center is box's horizontal center

    int heightDial = h - bottomPad;
    double dialRadius;

    //convert scale's sweep angle to radians
    double degRadians = degSweep*Math.PI/180;
    // b is the angle between the horizontal and each end of the arc. A 160 degree sweep gives b =
    // 10 degrees (0.1745 rad). Sweeps over 180 give a negative b.
    double b = (Math.PI - degRadians)/2.0;

    //compute bounds for full circle (no clipping)

    double limithor = w/2.0;    //radius of circle
    double limitver = heightDial;   //height available for the dial

    if (b > 0.0)
    {
      //compute bounds for arc (clip on left and right)

      limithor = (w/2.0)/Math.cos(b);  //radius of full circle

      //reduce height of limit by height of top clipping arc
      limitver = (int)(heightDial - ((labelLength + ticLength
            + dialBandWidth) * Math.sin(b)));
    }

    double limithorRadius = limithor;
    // The arc ends sit radius * (1 - sin b) below the top, which gives this radius. With b <= 0
    // the divisor is at least 1.
    double limitverRadius = limitver/(1.0-Math.sin(b));

    // The smaller radius is chosen so the dial fits both the width and the height.
    dialRadius = (limitverRadius < limithorRadius) ?
          limitverRadius : limithorRadius;

    // Radii run outer >= label >= tic >= color. Labels lie between outer and label, and tic marks
    // start at colorRadius.
    outerRadius = dialRadius;
    labelRadius = outerRadius - labelLength;
    colorRadius = labelRadius - ticLength;
    ticRadius = labelRadius;

    // Minor tics end (majorTicSize - minorTicSize) inside the major tics.
    if (ticLength > 0) ticRadius -= (majorTicSize - minorTicSize);

    cx = x + w/2.0;
    // The centre sits one radius below the box top, so the top of the circle touches box.y.
    cy = y + outerRadius;
  }

  // This method assumes that the style of the scale is ARC
  //
  Dimension getMinimumSize()
  {
    int labelLength = 0;
    int ticLength = 0;
    double w,h; //height and width of display

    //compute sizes in pixels
    //labelLength includes label font plus the enclosing major tic mark
    //ticLength includes minor tic plus enclosing major tic

    if (majorTics > 0)
    {
      labelLength = getLabelLength();
      ticLength = majorTicSize;
    }
    else if (minorTics > 0)
    {
      ticLength = majorTicSize;
    }

    //compute total size of scale

    int radius = minRadius + labelLength + ticLength + dialBandWidth;

    //convert scale's sweep angle to radians
    double degRadians = degSweep*Math.PI/180;
    double b = (Math.PI - degRadians)/2.0;

    // b < 0 exactly when the sweep exceeds 180 degrees.
    if (b < 0)
    {
      //arc extends below the center: use full circle width

      w = radius * 2.0;
      // sin(b) is negative here, so the height grows. Sweep 300 (b = -60 degrees) with radius 22
      // gives h = 22 + 19.05, about 41.
      h = radius - radius * Math.sin(b);
    }
    else
    {
      //shrink height to approximate extent of arc

      w = 2.0 * radius * Math.cos(b);
      // Sweep 160 with radius 22 gives w = 44 * cos(10 degrees), about 43.3, and h = 22 - 10 *
      // 0.174, about 20.3.
      h = radius - minRadius * Math.sin(b);
    }

    //add in extra pad at bottom specified by user

    int ipad = (int)(h + 0.5) + bottomPad;
    Dimension d = new Dimension((int)(w + 0.5), ipad);

    return d;
  }

  void paint(Graphics g)
  {
    if (majorTics > 0 || minorTics > 0)
    {
      Shape oldClip = g.getClip();
      g.setClip(box);
      drawRadials(g);
      g.setClip(oldClip);
    }
  }

  private void drawRadials(Graphics g)
  {
    // Angles run counterclockwise from 3 o'clock. Y is subtracted from cy because screen y grows
    // downward. Drawing starts at the right end of the arc.
    double sweep = degSweep*Math.PI/180;
    double start = (Math.PI - sweep)/2.0;

    //Draw the minor tic marks of the dial

    if (minorTics > 0)
    {
      g.setColor(foreground);
      // Using <= draws minorTics + 1 marks, including both ends of the arc.
      for (int i = 0; i <= minorTics; i++)
      {
        double angle = start + sweep*((double)i/(double)minorTics);
        drawMinorRadial(g,angle);
      }
    }

    //Draw the major tic marks of the dial

    if (majorTics > 0)
    {
      g.setColor(foreground);
      for (int i = 0; i <= majorTics; i++)
      {
        double angle = start + sweep*((double)i/(double)majorTics);
        drawMajorRadial(g,angle,getLabel(i));
      }
    }
  }

  private void drawMinorRadial(Graphics g,double angle)
  {
    //+0.5 is for rounding
    g.drawLine((int)(cx+(colorRadius*Math.cos(angle))+0.5),
                (int)(cy-(colorRadius*Math.sin(angle))+0.5),
                (int)(cx+((ticRadius-1.0)*Math.cos(angle))+0.5),
                (int)(cy-((ticRadius-1.0)*Math.sin(angle))+0.5));
  }

  private void drawMajorRadial(Graphics g,double angle,String label)
  {
    //+0.5 is for rounding
    g.drawLine((int)(cx+(colorRadius*Math.cos(angle))+0.5),
                (int)(cy-(colorRadius*Math.sin(angle))+0.5),
                (int)(cx+((labelRadius-1.0)*Math.cos(angle))+0.5),
                (int)(cy-((labelRadius-1.0)*Math.sin(angle))+0.5));

    // Labels are centred midway between outerRadius and labelRadius.
    double labelAdjustedRadius = (outerRadius+labelRadius)/2.0;
    int lx = (int)(cx+(labelAdjustedRadius*Math.cos(angle))+0.5);
    int ly = (int)(cy-(labelAdjustedRadius*Math.sin(angle))+0.5);

    FontMetrics fm = g.getFontMetrics(font);
    int labelWidth = fm.stringWidth(label);
    lx = lx - labelWidth/2;
    // Shifts the label left by half its width and down by half its ascent, so it centres on the
    // point.
    ly = ly + fm.getAscent()/2;

    // The right half of the dial is kept inside the right edge. All other angles are kept inside
    // the left edge.
    if (angle > -Math.PI/2 && angle < Math.PI/2)
    {
      //keep text on right

      if ((lx+labelWidth) > (box.x + box.width))
        lx = box.x + box.width-labelWidth;
    }
    else
    {
      //keep text on left

      if (lx < box.x) lx = box.x;
    }

    //keep text above the bottom of the scale
    
    if (ly > box.y + box.height - 1)
        ly = box.y + box.height - 1;

    g.setFont(font);
    g.drawString(label,lx,ly);
  }
}
