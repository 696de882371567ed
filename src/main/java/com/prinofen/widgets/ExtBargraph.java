package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * This class provides the "model" for a bar graph.  It extends the gui
 * which is responsible for painting the object based on values and properties.
 *  
 * 
*/
public class ExtBargraph extends ExtBargraphGui implements GraphicalObject, PropertyChangeListener, Serializable
{
    /**
     * The model side of the bar graph: it keeps the PLC value and its limits, and maps them onto
     * the inherited GUI range.
     */
    static final long serialVersionUID = 6012655412073466036L;

    // The model consists of the following specifics:
    // -The monitor object used to read the address
    // -The current PLC value set by the monitor
    private transient float value = 0;
    protected MonitorNumber monitor = new MonitorNumber();
    /**
     * Declared after monitor on purpose: field initializers run in order, so monitor is already
     * built when passed here.
     */
    private MonitorSupport support = new MonitorSupport(monitor, this);
    private float minValue;
    private float maxValue;

    public ExtBargraph()
    {
        monitor.addPropertyChangeListener(this);
        // Starting the PLC limits at the GUI range makes the initial mapping 1:1.
        minValue = getMinimum();
        maxValue = getMaximum();
    }

    //
    // Server change
    //
    public void serverChanged(ServerChangeEvent e) 
    {
        monitor.serverChanged(e);
    }

    //
    // The bar graph takes no user input, so there is nothing to enable or disable.
    //
    public void enableUserInput() {}

    public void disableUserInput() {}
   
    // Communication support
    public String getStatus()
    {
        return support.getStatus();
    }
   
    public boolean isErrorStatus()
    {
        // Also updates the inherited bstatusError flag as a side effect before returning the
        // status.
        bstatusError = support.isErrorStatus();
        return support.isErrorStatus();
    }
   
    // property access
    public float getPlcValue()
    {
        return value;
    }

    public void setPlcValue(float value)
    {
        short dt = getDatatype();
        // Clamped to the range of the current datatype before it is mapped to the GUI.
        this.value = (float) Math.min(Math.max(value, DT.minValue(dt)), DT.maxValue(dt));
        refreshValue();
    }

    public void setMinimum(float min)
    {
        // Changing the GUI range changes the mapping, so the bar position is recomputed.
        super.setMinimum(min);
        refreshValue();
    }

    public void setMaximum(float max)
    {
        super.setMaximum(max);
        refreshValue();
    }
    public void setMinValue(float min)
    {
        short dt = getDatatype();
        float val = (float) Math.min(Math.max(min, DT.minValue(dt)), DT.maxValue(dt));
        // Keeps minValue <= maxValue; a minimum above the maximum is lowered to the maximum.
        if (val > maxValue) val = maxValue; // silently limit
        minValue = val;
        refreshValue();
    }

    public float getMinValue()
    {
        return minValue;
    }

    public void setMaxValue(float max)
    {
        short dt = getDatatype();
        float val = (float) Math.min(Math.max(max, DT.minValue(dt)), DT.maxValue(dt));
        // Keeps maxValue >= minValue; a maximum below the minimum is raised to the minimum.
        if (val < minValue) val = minValue; // silently limit
        maxValue = val;
        refreshValue();
    }

    public float getMaxValue()
    {
        return maxValue;
    }

    public String getAddress()
    {
        return monitor.getAddress();
    }

    public void setAddress(String newAddress)
    {
        monitor.setAddress(newAddress);
    }

    public short getDatatype()
    {
        return monitor.getDatatype();
    }

    public void setDatatype(short datatype)
    {
        monitor.setDatatype(datatype);
        // call these methods to ensure values within range
        setPlcValue(value);
        // Minimum first: it is capped by the old maximum, then the maximum is clamped and held at
        // or above the new minimum.
        setMinValue(minValue);
        setMaxValue(maxValue);
    }

    //
    // PropertyChangeListener method
    //
    public void propertyChange(PropertyChangeEvent e)
    {
        if (e.getPropertyName().equals("value"))
        {
            // Values from the monitor are stored without the datatype clamp that setPlcValue
            // applies.
            value = monitor.getValue().floatValue();
            refreshValue();
        }
        repaint(); // always repaint since value or status may have changed
    }

    // adjusts value in gui based on plcValue and limit property settings
    private void refreshValue()
    {
        // get the min and max for the gui pixels
        float gmin = getMinimum();
        float gmax = getMaximum();

        // now determine what the value should be from conversion
        float vmin = minValue;
        float vmax = maxValue;
        // Linear map from [minValue, maxValue] onto [gmin, gmax]. For example, GUI 0..100 and PLC
        // 0..4000 give vscale 0.025, so a value of 1000 maps to 25.
        float vscale = (gmax - gmin) / (vmax - vmin);
        float gvalue = ((value - vmin) * vscale) + gmin;

        // finally, limit the value to the gui range and set it
        if (gvalue < gmin || Float.isNaN(gvalue)) gvalue = gmin;
        if (gvalue > gmax) gvalue = gmax; 
        setValue(gvalue);
        repaint(); // always repaint since value or status may have changed
    }
}
