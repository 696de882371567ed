package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

// The class MDisplay is an internal class that displays
// a PLC value as a text string.
// If the displayed value matches a value in the list of choices,
// that choice is displayed.
// If the PLC value does not match any of the values in the choice list,
// a string representation of the PLC value is displayed.

class MDisplay implements Serializable
{
  static final long serialVersionUID = -5211247300927792444L;

  private long value = 0;  // current value of displayed option
  private Color foreground = Color.black;  // color of outline and text
  private Color background = Color.lightGray;  // color of background
  private Font font = new Font("SansSerif", Font.PLAIN, 12);  // text font
  /**
   * Not serialized, so it is null after deserialization. getMessage rebuilds it from value and
   * choices on the next paint.
   */
  private transient String message;  // current displayed string
  private Choices choices;  // list of possible choices
  private Rectangle box = new Rectangle(); // boundaries of display area

  /**
   * The default list has one entry, so the initial value 0 shows "A".
   */
  MDisplay()
  {
    long[] defValues = {0};
    String[] defLabels = {"A"};
    choices = new Choices(defValues, defLabels);
  }

  Dimension getMinimumSize()
  {
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(font);
    int heightFont = fm.getHeight();
    // The width is a fixed 16 pixels and the height is one line of the current font.
    return new Dimension(16, heightFont);
  }

  void setBounds(Rectangle box)
  {
    this.box = box;
  }

  void setChoices(Choices choices)
  {
    this.choices = choices;
    message = null;  // regenerate message on next paint
  }

  Choices getChoices()
  {
    return choices;
  }

  void setValue(long value)
  {
    this.value = value;
    message = null;  // regenerate message on next paint
  }

  long getValue()
  {
    return value;
  }

  void setForeground(Color foreground)
  {
    this.foreground = foreground;
  }

  Color getForeground()
  {
    return foreground;
  }

  void setBackground(Color background)
  {
    this.background = background;
  }

  Color getBackground()
  {
    return background;
  }

  void setFont(Font font)
  {
    this.font = font;
  }

  Font getFont()
  {
    return font;
  }

  void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics(font);
    String message = getMessage();

    //determine location for message
    int x = box.x + (box.width - fm.stringWidth(message))/2;
    // Text wider than the box would start left of it. It is pinned to the left edge and the excess
    // is clipped on the right. Box width 50 and text 80 give offset -15, clamped to 0.
    if (x < box.x) x = box.x;
    // Baseline that centres one text line vertically. Height 20, font height 14 and descent 3 give
    // box.y + 17 - 3 = box.y + 14.
    int y = box.y + (box.height + fm.getHeight())/2 - fm.getDescent();

    //save clipping area
    Shape oldClip = g.getClip();

    //draw display box
    g.setColor(background);
    g.fillRect(box.x, box.y, box.width, box.height);

    //draw text string
    g.setColor(foreground);
    g.setFont(font);
    // Clipping to the box keeps long text inside it. The previous clip is restored afterwards.
    g.setClip(box);
    g.drawString(message, x, y);

    //restore clipping area
    g.setClip(oldClip);
  }

  /**
   * The first matching value wins when values repeat. An unmatched value shows as "<42>" for 42.
   * The result is cached until setValue or setChoices clears it.
   */
  private String getMessage()
  {
    if (message == null)
    {  // generate new message from the choice list or the actual value
      for (int i = 0; i < choices.values.length; i++)
        if (value == choices.values[i])
        {
          message = choices.labels[i];
          break;
        }

      if (message == null)  // value does not match any string in the list
        message = new StringBuffer("<").append(value).append(">").toString();
    }

    return message;
  }
}
