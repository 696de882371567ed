package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * DIndicator is a subclass of the {@link com.prinofen.widgets.DIndicatorGui DIndicatorGui}
 * and implements the {@link com.prinofen.gde.GraphicalObject GraphicalObject}
 * interface.
 * <p>
 * The interface to DIndicator from a scripting language (such as JavaScript) is
 * described by the following list of methods and properties.
 * <p>
 * <ul>
 * <br><li><tt>getPlcValue()</tt><br>
 *      <b>plcValue</b><br>
 *      Returns the unscaled PLC value.
 *      <p>
 * <br><li><tt>setPlcValue(value)</tt><br>
 *      Set the PLC value, limited to the range of the datatype. The displayed value
 *      is linearly scaled from the PLC value range to the display range. The value
 *      may also be set by setting the address and pointing the monitor to a PLC reference.
 *      <p>
 * <br><li><tt>getAddress()</tt><br>
 *     <tt>setAddress(address)</tt><br>
 *      <b>address</b><br>
 *      Set the PLC address.
 *      <p>
 * <br><li><tt>getDatatype()</tt><br>
 *     <tt>setDatatype(type)</tt><br>
 *      <b>datatype</b><br>
 *      Set the datatype.
 *      <p>
 * </ul>
 *
 * @see DIndicatorGui
 * @see MonitorRef
 * @see GraphicalObject
 */

public class DIndicator
                extends DIndicatorGui
                implements GraphicalObject,
                                PropertyChangeListener,
                                Serializable {
    static final long serialVersionUID = -2596300463290305795L;

    protected MonitorNumber  monitor  = new MonitorNumber ();
    private   MonitorSupport support  = new MonitorSupport (monitor, this);
                                // The min value associated with PLC value possibilities
    protected float          minValue;
                                // The max value associated with PLC value possibilities
    protected float          maxValue;

    /**
     * Raw PLC value, not serialized. It is null until a monitor update or setPlcValue, and
     * getPlcValue then returns 0.
     */
    public transient Number  value;

                    // ¾¾¾¾¾¾  Constructor  ¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾

    public DIndicator ()
    {
        super ();

        // Delivers monitor changes to propertyChange.
        monitor.addPropertyChangeListener (this);

        // The PLC range starts equal to the display range, so refreshValue passes values through
        // unscaled until either range changes.
        minValue = getMinimum ();
        maxValue = getMaximum ();
    }

    // ¾¾¾¾¾¾  implementation of GraphicalObject  ¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾

    public void serverChanged (ServerChangeEvent event)
    {
        monitor.serverChanged (event);
    }

    public void enableUserInput ()
    {
    }

    public void disableUserInput ()
    {
    }

    public String getStatus ()
    {
        return support.getStatus ();
    }

    public boolean isErrorStatus ()
    {
        return support.isErrorStatus ();
    }



    // ¾¾¾¾¾¾  for use in JavaScript programs  ¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾¾

    public double getPlcValue ()
    {
        return value != null  ?  value.doubleValue ()  :  0;
    }

    public void setPlcValue (double newValue)
    {
        short type = getDatatype ();

        // Clamped to the datatype's range and always stored as a Double.
        double x = Math.min(Math.max(newValue, DT.minValue(type)), DT.maxValue(type));
        value = new Double(x);

        refreshValue ();
    }

                // ¾¾¾¾ we also have to override the parent, because when the
                //       display range changes the displayed value has to be recalculated.

    public void setMinimum (float newValue)
    {
        // Changing the display range changes the scaled result, so it is recomputed.
        super.setMinimum (newValue);
        refreshValue ();
    }

    public void setMaximum (float newValue)
    {
        super.setMaximum (newValue);
        refreshValue ();
    }

    public void setMinValue (float newValue)
    {
        short type = getDatatype ();
        // Clamped to the datatype's range, then kept <= maxValue.
        float min  = (float) Math.min(Math.max(newValue, DT.minValue(type)), DT.maxValue(type));

        if (min > maxValue)             // auto-adjust value
            min = maxValue;

        minValue = min;
        refreshValue ();
    }

    public float getMinValue ()
    {
        return minValue;
    }

    public void setMaxValue (float newValue)
    {
        short type = getDatatype ();
        float max  = (float) Math.min(Math.max(newValue, DT.minValue(type)), DT.maxValue(type));

        if (max < minValue)             // auto-adjust value
            max = minValue;

        maxValue = max;
        refreshValue ();
    }

    public float getMaxValue ()
    {
        return maxValue;
    }


    public String getAddress ()
    {
        return monitor.getAddress ();
    }

    public void setAddress (String newAddress)
    {
        monitor.setAddress (newAddress);
    }

    public short getDatatype ()
    {
        return monitor.getDatatype ();
    }

    public void setDatatype (short newType)
    {
        monitor.setDatatype (newType);

        // The monitor gets the new type first, so getDatatype inside setPlcValue and setMinValue
        // already returns it.
        if (value != null)        // readjust data
            setPlcValue (value.doubleValue ());

        // Re-clamps the PLC range to the new type; min is clamped against the old maxValue before
        // max is set.
        setMinValue (minValue);
        setMaxValue (maxValue);
        setValueType (newType);

        repaint ();
    }

    public void propertyChange (PropertyChangeEvent event)
    {
        if (event.getPropertyName ().equals ("value")) {
            setValueType (monitor.getValueType ());
            value = monitor.getValue ();
            refreshValue ();
        }
    }

    protected void refreshValue ()
    {
        if (value != null) {
            float dispMin = getMinimum ();
            float dispMax = getMaximum ();

            // Equal ranges pass the value through with its own Number type. Otherwise it is mapped
            // linearly, e.g. PLC 0..1000 to display 0..100 gives slope 0.1, and 250 shows as 25.
            if (dispMin != minValue  ||  dispMax != maxValue) {
                float slope = (dispMax - dispMin) / (maxValue - minValue);

                float val = dispMin + (value.floatValue () - minValue) * slope;
                setValue (new Float (val));
            } else
                setValue (value);
        }
    }
}
