package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The graphical part of the text display. While enabled, the text is shown in an entry field
 * whose Enter fires an input action; while disabled, the field is hidden and the text is drawn
 * in the foreground colour and font, centred when isCentered.
 */
public class ExtLiveTextGui extends Panel implements ActionListener, Serializable
{
  static final long serialVersionUID = -6187375271880633527L;

  /** The text shown. */
  protected String svalue = "";
  /** The entry field, shown and editable only while enabled. */
  protected TextField input = new TextField(8);
  /**
   * Serialized with the panel, so every registered listener must itself be Serializable.
   */
  private Vector listeners = new Vector();

  public ExtLiveTextGui()
  {
    setBackground(Color.lightGray);
    setForeground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 12));
    setLayout(null);
    add(input);
    input.addActionListener(this);
    // a display only, until the host enables user input
    setEnabled(false);
  }

  public void addInputActionListener(InputActionListener l)
  {
    listeners.addElement(l);
  }

  /**
   * A new text is shown by setting svalue and calling repaint, so the entry field takes svalue
   * here; a typed text that was not written is replaced as well.
   */
  public void repaint()
  {
    input.setText(svalue);
    super.repaint();
  }

  public void paint(Graphics g)
  {
    if (input.isVisible()) return;
    FontMetrics fm = g.getFontMetrics(getFont());
    Dimension size = getSize();
    int x = isCentered() ? (size.width - fm.stringWidth(svalue)) / 2 : 2;
    if (x < 2) x = 2;
    int y = (size.height + fm.getHeight()) / 2 - fm.getDescent();
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(svalue, x, y);
  }

  public boolean isCentered()
  {
    return true;
  }

  /**
   * Shows and hides the entry field; Component's own enabled flag is not changed.
   */
  public void setEnabled(boolean fEnable)
  {
    input.setEditable(fEnable);
    input.setVisible(fEnable);
    repaint();
  }

  public boolean isEnabled()
  {
    return input.isEditable();
  }

  /**
   * Enter in the entry field reaches the listeners only while enabled.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (!isEnabled()) return;
    for (Enumeration enm = listeners.elements(); enm.hasMoreElements();)
      ((InputActionListener) enm.nextElement()).inputActionPerformed(e);
  }

  public void setBounds(int x, int y, int width, int height)
  {
    Dimension oldSize = getSize();
    Dimension minSize = getMinimumSize();
    if (width < minSize.width) width = minSize.width;
    if (height < minSize.height) height = minSize.height;
    super.setBounds(x, y, width, height);
    if (oldSize.width != width || oldSize.height != height) doLayout();
  }

  public void doLayout()
  {
    Dimension size = getSize();
    input.setBounds(0, 0, size.width, size.height);
  }

  public Dimension getPreferredSize()
  {
    Dimension d = getMinimumSize();
    d.width += 100;
    return d;
  }

  /**
   * One line of the font, with an 8 px margin for the entry field's frame.
   */
  public Dimension getMinimumSize()
  {
    FontMetrics fm = getFontMetrics(getFont());
    return new Dimension(fm.stringWidth(svalue) + 8, fm.getHeight() + 8);
  }
}
