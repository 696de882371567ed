/*
 * Holds the settings for one digital readout and paints it into a rectangle: the current number
 * becomes text, centred over a filled background and coloured by four limit bands. The display
 * range (minimum, maximum) bounds the four limit values, and range and deadband are pushed to the
 * DeadbandFilter whenever it exists. The formatter and filter are transient and built lazily
 * inside paint, so they are rebuilt after deserialization, and the filter only sees values when
 * paint runs.
 */
package com.prinofen.widgets;

import com.prinofen.dt.FT;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * This encapsulates a digital display.
 *
 */

class DDisplay implements Serializable {
    static final long serialVersionUID = 8468796123164988639L;

    /**
     * Created by the first formattedValue call made with a non-negative precision; it stays null
     * while precision is -1.
     */
    private transient DecimalFormat   formatter;
    /**
     * Created by the first valueColor call from the value at that moment; after that, each paint
     * feeds the current value into it.
     */
    private transient DeadbandFilter  dbfilter;

    private short       datatype  = 7;
    private Rectangle   box       = new Rectangle ();
    private Number      value     = new Integer (0);
    private String      units     = "";
    private float       minimum   = 0f;
    private float       maximum   = 100f;
    private int         deadband  = 0;
    /**
     * Chooses the conversion in formattedValue: 2 uses the number formatter, 3, 4, 6 and 7 go to
     * FT.formatValue, and any other code shows "?".
     */
    private int         format    = 2;
    private int         precision = 0;
    private Color       foreground = Color.black;
    private Color       background = Color.lightGray;
    private Font        font = new Font ("SansSerif", Font.PLAIN, 18);

    /**
     * Indexes 0 and 1 are compared with the filter's low value, 2 and 3 with its high value. Field
     * initialisers run in order, so these start as 0, 0, 100, 100.
     */
    private float  limits[] = { minimum, minimum, maximum, maximum };
    private Color  colors[] = { Color.red,   Color.yellow,
                                Color.yellow, Color.red  };



    /**
     * The height is the font's line height from the default toolkit, so it can be read before any
     * Graphics exists. The width is a fixed 16.
     */
    Dimension getMinimumSize ()
    {
        Toolkit     tool    = Toolkit.getDefaultToolkit ();
        FontMetrics metrics = tool.getFontMetrics (font);

        return new Dimension (16, metrics.getHeight ());
    }

    void setBounds (Rectangle r)
    {
        box = r;
    }

    void setDatatype (short type)
    {
        datatype = type;
    }

    void setValue (Number newValue)
    {
        value = newValue;
    }

    Number getValue ()
    {
        return value;
    }

    void setUnits (String newUnits)
    {
        units = newUnits;
    }

    String getUnits ()
    {
        return units;
    }

    void setFormat (int newFormat)
    {
        format = newFormat;
    }

    int getFormat ()
    {
        return format;
    }

    void setForeground (Color color)
    {
        foreground = color;
    }

    Color getForeground ()
    {
        return foreground;
    }

    void setBackground (Color color)
    {
        background = color;
    }

    Color getBackground ()
    {
        return background;
    }

    void setFont (Font newFont)
    {
        font = newFont;
    }

    Font getFont ()
    {
        return font;
    }

    void setDeadband (int change)
    {
        // Example: -3 becomes 0 and 25 becomes 10. A filter that already exists gets the new band
        // with the current range.
        deadband = Math.min (Math.max (change, 0), 10);
        if (dbfilter != null)
            dbfilter.setDeadband (minimum, maximum, deadband);
    }

    int getDeadband ()
    {
        return deadband;
    }

    void setPrecision (int newPrecision)
    {
        // Example: 9 becomes 6 and -5 becomes -1. An existing formatter is only updated for 0..6,
        // so after -1 it keeps its old digits, but format 2 then bypasses it.
        precision = Math.min (Math.max (newPrecision, -1), 6);

        if (formatter != null  &&  precision >= 0) {
            formatter.setMaximumFractionDigits (precision);
            formatter.setMinimumFractionDigits (precision);
        }
    }

    int getPrecision ()
    {
        return precision;
    }

    void setLimitColor (int index, Color color)
    {
        colors[index] = color;
    }

    Color getLimitColor (int index)
    {
        return colors[index];
    }

    void setLimitValue (int index, float limit)
    {
        // The limit is clamped into the current display range. An index outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        limits[index] = Math.min (Math.max (limit, minimum), maximum);
    }

    float getLimitValue (int index)
    {
        return limits[index];
    }

    void setMinimum (float newValue)
    {
        float min = Bar.limitFloat (newValue);

        if (min > maximum)
            min = maximum;

        minimum = min;
        // Limits are only raised, so they stay inside the new range. Raising minimum from 0 to 30
        // turns a limit of 10 into 30.
        for (int i = 0; i < limits.length; ++i)
            limits[i] = Math.max (limits[i], minimum);

        if (dbfilter != null)
            dbfilter.setDeadband (minimum, maximum, deadband);
    }

    float getMinimum ()
    {
        return minimum;
    }

    void setMaximum (float newValue)
    {
        float max = Bar.limitFloat (newValue);

        if (max < minimum)
            max = minimum;

        maximum = max;
        for (int i = 0; i < limits.length; ++i)
            limits[i] = Math.min (limits[i], maximum);

        if (dbfilter != null)
            dbfilter.setDeadband (minimum, maximum, deadband);
    }

    float getMaximum ()
    {
        return maximum;
    }

    void paint (Graphics g)
    {
        FontMetrics metrics = g.getFontMetrics (font);
        String      text    = formattedValue ();

        if (units.length () > 0)
            text = text + " " + units;

        int width = metrics.stringWidth (text);
        // Centres the text: box.x 10, width 100 and text 40 wide give x = 40. Text wider than the
        // box starts at the left edge instead.
        int x     = box.x + (box.width - width) / 2;
        if (x < box.x)
            x = box.x;

        int     height = box.height;
        // Centres the font's line height vertically: box.y 0, height 30, line height 20 and
        // descent 4 give y = 25 - 4 = 21.
        int     y      = box.y + (height + metrics.getHeight ()) / 2
                                        - metrics.getDescent ();

        g.setColor (background);
        g.fillRect (box.x, box.y, box.width, box.height);

        // valueColor also advances the filter, so each paint counts as one new sample.
        g.setColor (valueColor ());
        g.setFont (font);
        g.drawString (text, x, y);
    }

    private String formattedValue ()
    {
        if (formatter == null  &&  precision >= 0) {
            formatter = (DecimalFormat) NumberFormat.getInstance ();
            formatter.setMaximumFractionDigits (precision);
            formatter.setMinimumFractionDigits (precision);
        }

        switch (format) {
        case 2:
            // With precision -1 the number's own toString text is shown, so Integer 5 shows as 5
            // and Double 5.0 as 5.0. Otherwise precision 2 turns 3.14159 into 3.14 in the default
            // locale's style.
            if (precision < 0)
                return value.toString ();
            else
                return formatter.format (value.doubleValue ());
        case 3:
        case 4:
        case 6:
        case 7:
            return FT.formatValue (value, format, datatype);
        }
        return "?";
    }

    private Color valueColor ()
    {
        if (dbfilter == null) {
            dbfilter = new DeadbandFilter (value.floatValue ());
            dbfilter.setDeadband (minimum, maximum, deadband);
        } else
            dbfilter.newValue (value.floatValue ());

        // Low bands are checked before high ones, and the outer limit before the inner. With
        // limits 10, 20, 80, 90, a low value of 5 gives colors[0] and 15 gives colors[1].
        if (dbfilter.lowValue () < limits[0])
            return colors[0];
        if (dbfilter.lowValue () < limits[1])
            return colors[1];

        // With the same limits, a high value of 95 gives colors[3] and 85 gives colors[2].
        // Anything not caught gets the foreground colour.
        if (dbfilter.highValue () > limits[3])
            return colors[3];
        if (dbfilter.highValue () > limits[2])
            return colors[2];

        return foreground;
    }
}
