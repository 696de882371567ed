package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The graphical part of the PushButton bean: a self-drawn button face with a label underneath and
 * a border around them. A click on the face fires an ActionEvent to the action listeners.
 */
public class PushButtonGui extends Panel implements MouseListener, Serializable
{
    static final long serialVersionUID = -4417233890151660932L;

    /**
     * Serialized with the panel, so PushButton, which registers itself, stays registered.
     */
    private Vector listeners = new Vector();
    private Border border = new Border();
    private HLabel label = new HLabel();
    private String buttonLabel = "";
    private Color buttonBackground = Color.lightGray;
    private Color buttonForeground = Color.black;
    private Font buttonFont = new Font("SansSerif", Font.PLAIN, 12);

    /** The area of the face, placed by doLayout. */
    protected Rectangle face = new Rectangle();
    /** True while the mouse is held down on the face. */
    protected transient boolean pressed;

    public PushButtonGui()
    {
        InitWrapper();
        setBackground(Color.lightGray);
        setLayout(null);
        addMouseListener(this);
    }

    private void InitWrapper()
    {
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }

    public void addActionListener(ActionListener l)
    {
        listeners.addElement(l);
    }

    public void paint(Graphics g)
    {
        paintFace(g);
        label.paint(g);
        border.paint(g);
        if (Wrapper.BORDER_WIDTH != 4) InitWrapper();
    }

    /**
     * Draws a raised face, sunk while pressed, with the button label on it.
     */
    protected void paintFace(Graphics g)
    {
        g.setColor(buttonBackground);
        g.fill3DRect(face.x, face.y, face.width, face.height, !pressed);
        paintButtonLabel(g);
    }

    /**
     * Draws the button label centred on the face, one pixel lower and to the right while pressed,
     * and grey while the button is disabled.
     */
    protected void paintButtonLabel(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics(buttonFont);
        int shift = pressed ? 1 : 0;
        int x = face.x + (face.width - fm.stringWidth(buttonLabel)) / 2 + shift;
        int y = face.y + (face.height + fm.getHeight()) / 2 - fm.getDescent() + shift;
        Shape saveClip = g.getClip();
        g.clipRect(face.x, face.y, face.width, face.height);
        g.setColor(isEnabled() ? buttonForeground : Color.gray);
        g.setFont(buttonFont);
        g.drawString(buttonLabel, x, y);
        g.setClip(saveClip);
    }

    /**
     * A disabled button ignores the mouse and draws its label grey.
     */
    public void setEnabled(boolean fEnable)
    {
        super.setEnabled(fEnable);
        pressed = false;
        repaint();
    }

    // -------------------------------------------------------------------
    // mouse: a press on the face sinks it, the release on the face fires the action

    public void mousePressed(MouseEvent e)
    {
        if (isEnabled() && face.contains(e.getPoint())) {
            pressed = true;
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (!pressed) return;
        pressed = false;
        repaint();
        if (face.contains(e.getPoint())) {
            ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, buttonLabel);
            for (Enumeration enm = listeners.elements(); enm.hasMoreElements();)
                ((ActionListener) enm.nextElement()).actionPerformed(ae);
        }
    }

    public void mouseClicked(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }

    // -------------------------------------------------------------------
    // properties

    public void setButtonLabel(String s)
    {
        buttonLabel = s;
        repaint();
    }

    public String getButtonLabel()
    {
        return buttonLabel;
    }

    public void setButtonBackground(Color c)
    {
        buttonBackground = c;
        repaint();
    }

    public Color getButtonBackground()
    {
        return buttonBackground;
    }

    public void setButtonForeground(Color c)
    {
        buttonForeground = c;
        repaint();
    }

    public Color getButtonForeground()
    {
        return buttonForeground;
    }

    public void setButtonFont(Font f)
    {
        buttonFont = f;
        doLayout();
        repaint();
    }

    public Font getButtonFont()
    {
        return buttonFont;
    }

    public void setLabel(String s)
    {
        label.setText(s);
        doLayout();
        repaint();
    }

    public String getLabel()
    {
        return label.getText();
    }

    public void setLabelColor(Color c)
    {
        label.setForeground(c);
        repaint();
    }

    public Color getLabelColor()
    {
        return label.getForeground();
    }

    public void setLabelFont(Font f)
    {
        label.setFont(f);
        doLayout();
        repaint();
    }

    public Font getLabelFont()
    {
        return label.getFont();
    }

    public void setBorderColor(Color c)
    {
        border.setColor(c);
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

    // -------------------------------------------------------------------
    // layout

    public void setBounds(int x, int y, int width, int height)
    {
        Dimension oldSize = getSize();
        Dimension minSize = getMinimumSize();
        if (width < minSize.width) width = minSize.width;
        if (height < minSize.height) height = minSize.height;
        super.setBounds(x, y, width, height);
        if (oldSize.width != width || oldSize.height != height) doLayout();
    }

    /**
     * The border covers the whole area, the label takes its minimum height at the bottom and the
     * face takes the rest.
     */
    public void doLayout()
    {
        Dimension size = getSize();
        border.setBounds(new Rectangle(0, 0, size.width, size.height));
        int inset = border.getMinimumSize().height;
        size.width -= inset;
        size.height -= inset;
        int lheight = label.getMinimumSize().height;
        int fheight = size.height - lheight;
        int node = inset / 2;
        face = new Rectangle(node, node, size.width, fheight);
        label.setBounds(new Rectangle(node, node + fheight, size.width, lheight));
    }

    public Dimension getPreferredSize()
    {
        Dimension d = getMinimumSize();
        d.width += 40;
        d.height += 4;
        return d;
    }

    /**
     * The face is at least the button label plus a 6 px margin on each side and 4 px above and
     * below; the label is stacked under it and the border added to both.
     */
    public Dimension getMinimumSize()
    {
        FontMetrics fm = getFontMetrics(buttonFont);
        Dimension hsize = label.getMinimumSize();
        Dimension esize = border.getMinimumSize();
        int w = fm.stringWidth(buttonLabel) + 12;
        if (hsize.width > w) w = hsize.width;
        int h = fm.getHeight() + 8 + hsize.height;
        return new Dimension(w + esize.width, h + esize.height);
    }
}
