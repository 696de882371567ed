/*
 * Builds a bordered panel with a text field and a button side by side above a label, all placed by
 * hand in doLayout. Pressing Enter in the field or clicking the button reaches actionPerformed,
 * which passes the event to every registered InputActionListener, but only while input action is
 * enabled. The button is usable only when the field is editable (setEnabled) and input action is
 * enabled (setInputActionEnabled), so both setters recompute it. Sizes are kept between the
 * minimum size and a width of 1000 at minimum height, and the static Wrapper border width is
 * forced to 4 on construction and again on paint.
 */
package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class DirectOutputGui extends Panel implements ActionListener, Serializable
{
    static final long serialVersionUID = 1782140693144253129L;

    /**
     * Transient, so a deserialized panel starts with input action disabled until
     * setInputActionEnabled(true) is called.
     */
    private transient boolean fActionEnabled;
    private Vector listeners = new Vector();
    private Border border = new Border();
    private HLabel label = new HLabel();
    private TextField input = new TextField(2);
    private Button button = new Button(WidgetStrings.getString("SETBTN_LBL"));

    public DirectOutputGui()
    {
        // Writes static Wrapper fields, so this affects every Wrapper user in the process, not
        // just this panel.
        InitWrapper();
        setBackground(Color.lightGray);
        setLayout(null);  // we will position all items manually
        add(input);
        add(button);
        // Both sources route to the same actionPerformed, so Enter in the field triggers listeners
        // just as the button does.
        input.addActionListener(this);
        button.addActionListener(this);
    }

    public void addInputActionListener(InputActionListener l)
    {
        listeners.addElement(l);
    }

    private void InitWrapper()
    {
         // BORDER_WIDTH_X2 is derived here, so it must be recomputed whenever BORDER_WIDTH is set.
         Wrapper.BORDER_WIDTH = 4;
         Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
     }
 
    public void removeInputActionListener(InputActionListener l)
    {
        listeners.removeElement(l);
    }

    public void addTextListener(TextListener l)
    {
        input.addTextListener(l);
    }

    public void removeTextListener(TextListener l)
    {
        input.removeTextListener(l);
    }

    public void paint(Graphics g)
    { 
        label.paint(g);
        border.paint(g);
        //make sure the border re-initialized
        if (Wrapper.BORDER_WIDTH!=4) InitWrapper();
    }

    public void setEnabled(boolean fEnable)
    {
        // put the text field in read-only mode and disable the button
        // unless both input and action are enabled
        if (!fEnable) input.setText(""); // init for user
        input.setBackground((fEnable) ? Color.white : Color.lightGray);
        input.setEditable(fEnable);
        // isEnabled reads the editable flag set just above, so these lines must stay in this order
        // for the button state to be right.
        button.setEnabled(isEnabled() && fActionEnabled);
    }

    public boolean isEnabled()
    {
        // The field's editable flag, not the Component enabled flag, serves as this panel's
        // enabled state.
        return input.isEditable();
    }

    public void setInputActionEnabled(boolean fEnable)
    {
        // set the action enable status (red text when disabled), then shut off the button if needed
        fActionEnabled = fEnable;
        input.setForeground((fEnable) ? Color.black : Color.red);
        // The button is enabled only when the field is also editable.
        button.setEnabled(isEnabled() && fActionEnabled);
    }

    public boolean isInputActionEnabled()
    {
        return fActionEnabled;
    }

    public String getText()
    {
        return input.getText();
    }

    public void setText(String s)
    {
        input.setText(s);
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

    public void setLabel(String s)
    { 
        // set the label text, then reposition components and repaint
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
        doLayout();   // reposition and repaint
        repaint();
    }

    public Font getLabelFont()
    {
        return label.getFont();
    }

    public void actionPerformed(ActionEvent e)
    {
        // While action is disabled, events from the field and button are silently dropped.
        if (fActionEnabled)
        {
            for (Enumeration enm = listeners.elements(); enm.hasMoreElements();)
            {
                InputActionListener l = (InputActionListener) enm.nextElement();
                l.inputActionPerformed(e);
            }
        }
    }

    public void setBounds(int x, int y, int width, int height)
    {
        Dimension oldSize = getSize();
        Dimension minSize = getMinimumSize();
        // Clamps to min and max size; e.g. with a minimum width of 120, a request of 50 becomes
        // 120 and a request of 1500 becomes 1000.
        if (width < minSize.width) width = minSize.width;
        if (height < minSize.height) height = minSize.height;
        Dimension maxSize = getMaximumSize();
        if (width > maxSize.width) width = maxSize.width;
        if (height > maxSize.height) height = maxSize.height;
        super.setBounds(x, y, width, height);
        // Layout is redone only when the clamped size actually changed.
        if (oldSize.width != width || oldSize.height != height) doLayout();
    }
 
    public void doLayout()
    {
        Dimension size = getSize();

        // the border needs to be laid out from scratch
        Rectangle r = new Rectangle(0, 0, size.width, size.height);
        border.setBounds(r);

        // now determine the inset and layout the other components
        int inset = border.getMinimumSize().height;
        size.width -= inset;
        size.height -= inset;
        int lheight = label.getMinimumSize().height;
        int iheight = size.height - lheight;
        int node = inset / 2;
        int bwidth = button.getMinimumSize().width;
        int iwidth = size.width - bwidth;
        r = new Rectangle(node, node, iwidth, iheight);
        input.setBounds(r);
        r = new Rectangle(node + iwidth, node, bwidth, iheight);
        button.setBounds(r);
        r = new Rectangle(node, node + iheight, size.width, lheight);
        label.setBounds(r);
    }
 
    /**
     * The field and the button know their minimum sizes only once they have peers, so the size
     * is checked again then.
     */
    public void addNotify()
    {
        super.addNotify();
        // Re-applies the current bounds so setBounds clamps again now that the peers report real
        // minimum sizes.
        setBounds(getX(), getY(), getWidth(), getHeight());
    }

    public Dimension getPreferredSize()
    {
        return getMinimumSize();
    }

    public Dimension getMaximumSize()
    {
        // Height is pinned to the minimum, so only width can grow, up to 1000.
        return new Dimension(1000, getMinimumSize().height);
    }

    public Dimension getMinimumSize()
    {
        // width is the wider of input + button and label, height stacks label and input; the border is added to both
        Dimension isize = input.getMinimumSize();
        Dimension bsize = button.getMinimumSize();
        Dimension hsize = label.getMinimumSize();
        Dimension esize = border.getMinimumSize();
        int mwidth = isize.width + bsize.width;
        if (hsize.width > mwidth) mwidth = hsize.width;
        mwidth += esize.width;
        // Label and field heights stack vertically, and the border's minimum height is added once.
        int mheight = hsize.height + isize.height + esize.height;
        return new Dimension(mwidth, mheight);
    }
}
