/*
 * Lets the user type a number and write it to a PLC address, which is also monitored for status.
 * The display range (minimum..maximum) bounds the input range, whose setters are re-applied
 * whenever the display range changes. The PLC value range is clamped to the datatype's limits.
 * Each text change checks the typed value against the input range to enable the input action. When
 * that action fires, the entry is scaled linearly from the display range to the PLC range and sent
 * through the setter. fEnabled holds whether input is allowed, and serverChanged re-applies it.
 */
package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.Serializable;

/**
 * DirectOutput is a subclass of the {@link com.prinofen.widgets.DirectOutputGui DirectOutputGui}
 * and implements the {@link com.prinofen.gde.GraphicalObject GraphicalObject}
 * interface.
 * <p>
 * The interface to DirectOutput from a scripting language (such as JavaScript) is
 * described by the following list of methods and properties.
 * <p>
 * <ul>
 * <br><li><tt>getAddress()</tt><br>
 *     <tt>setAddress(address)</tt><br>
 *      <b>address</b><br>
 *      Set the PLC address. The same address is used for reading and writing.
 *      <p>
 * <br><li><tt>getDatatype()</tt><br>
 *     <tt>setDatatype(type)</tt><br>
 *      <b>datatype</b><br>
 *      Set the datatype.
 *      <p>
 * </ul>
 *
 * @see DirectOutputGui
 * @see MonitorRef
 * @see SetRef
 * @see GraphicalObject
 */

public class DirectOutput
                    extends DirectOutputGui
                    implements GraphicalObject,
                                    InputActionListener, TextListener,
                                    Serializable {
    static final long serialVersionUID = 4130676093346989617L;

    /**
     * Writes go through setter and reads through monitor; setAddress and setDatatype give both the
     * same address and datatype.
     */
    protected SetNumber     setter  = new SetNumber ();
    protected MonitorNumber monitor = new MonitorNumber ();

    /**
     * Write failures are reported here, but getStatus and isErrorStatus read only readSupport.
     */
    private WriteSupport  writeSupport = new WriteSupport (setter, this);
    private MonitorSupport  readSupport = new MonitorSupport (monitor, this);

    /**
     * Transient, so it is false after deserialization until enableUserInput is called.
     */
    private transient boolean  fEnabled;

    private float  minInputValue;
    private float  maxInputValue;
    private float  minValue;
    private float  maxValue;
    private float  minimum;
    private float  maximum;

    // ____________ Constructor

    public DirectOutput ()
    {
        super ();

        // The widget listens to its own input action and text events.
        addInputActionListener (this);
        addTextListener (this);

        // All three ranges start at 0..100, so scaling is one-to-one until they are changed.
        minValue = minimum = 0;
        maxInputValue = maxValue = maximum = 100;
        minInputValue = 0;
    }

    // ____________ implementation of GraphicalObject

    public void serverChanged (ServerChangeEvent event)
    {
        monitor.serverChanged (event);
        setter.serverChanged (event);

        // With a comm bean present, access checking is enabled and the stored user-input choice
        // restored. Without one, input is disabled whatever fEnabled says.
        if (event.getCommBean () != null) {
            setter.enableAccessChecking (event.getVarLookup ());
            setEnabled (fEnabled);
        } else
            setEnabled (false);
    }

    public void enableUserInput ()
    {
        fEnabled = true;
        setEnabled (fEnabled);
    }

    public void disableUserInput ()
    {
        fEnabled = false;
        setEnabled (fEnabled);
    }

    public String getStatus ()
    {
        return readSupport.getStatus ();
    }

    public boolean isErrorStatus ()
    {
        return readSupport.isErrorStatus ();
    }

                //----------------   Address

    public String getAddress ()
    {
        return monitor.getAddress ();
    }

    public void setAddress (String newAddress)
    {
        monitor.setAddress (newAddress);
        // The setter takes the address as stored by the monitor, so reads and writes target the
        // same reference.
        setter.setAddress (monitor.getAddress ());
    }

    public short getDatatype ()
    {
        return monitor.getDatatype ();
    }

    public void setDatatype (short newType)
    {
        monitor.setDatatype (newType);
        setter.setDatatype (monitor.getDatatype ());

        // Re-clamps the PLC range to the new datatype's limits. minValue is adjusted first,
        // against the old maxValue.
        setMinValue (minValue);         // readjust PLC values, if necessary
        setMaxValue (maxValue);
    }

                //----------------   Range

    public void setMinimum (float newValue)
    {
        float min = Bar.limitFloat (newValue);

        if (min > maximum)
            min = maximum;

        minimum = min;                 // readjust input range, if necessary
        // Example: with input range 0..100, setMinimum(20) raises minInputValue to 20, and a later
        // setMaximum(50) lowers maxInputValue to 50.
        setMinInputValue (minInputValue);
        setMaxInputValue (maxInputValue);
    }

    public float getMinimum ()
    {
        return minimum;
    }

    public void setMaximum (float newValue)
    {
        float max = Bar.limitFloat (newValue);

        if (max < minimum)
            max = minimum;

        maximum = max;                 // readjust input range, if necessary
        setMinInputValue (minInputValue);
        setMaxInputValue (maxInputValue);
    }

    public float getMaximum ()
    {
        return maximum;
    }

                //----------------   PLC value range

    public void setMinValue (float newValue)
    {
        short type = getDatatype ();
        float min  = (float) Math.min(Math.max(newValue, DT.minValue(type)), DT.maxValue(type));

        if (min > maxValue)             // auto-adjust value
            min = maxValue;

        minValue = min;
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
    }

    public float getMaxValue ()
    {
        return maxValue;
    }

                //----------------   Input value range

    public void setMinInputValue (float newValue)
    {
        // Clamped into the display range first, then held at or below maxInputValue.
        float min = Math.min(Math.max(newValue, minimum), maximum);

        if (min > maxInputValue)             // auto-adjust value
            min = maxInputValue;

        minInputValue = min;
    }

    public float getMinInputValue ()
    {
        return minInputValue;
    }

    public void setMaxInputValue (float newValue)
    {
        float max = Math.min(Math.max(newValue, minimum), maximum);

        if (max < minInputValue)             // auto-adjust value
            max = minInputValue;

        maxInputValue = max;
    }

    public float getMaxInputValue ()
    {
        return maxInputValue;
    }


    public void textValueChanged (TextEvent e)
    {
        String valueStr = getText();
        boolean valueOK = false;

        // Empty or unparseable text leaves the action disabled. The range test is inclusive, and
        // NaN fails it because every comparison with NaN is false.
        if (valueStr.length() > 0) {
            try {
                float value = Float.valueOf(valueStr);

                if (value >= minInputValue  &&  value <= maxInputValue)
                    valueOK = true;
            } catch (NumberFormatException ignore) {
            }
        }

        setInputActionEnabled (valueOK);
    }



    public void inputActionPerformed (ActionEvent e)
    {
        // Ignored while user input is disabled.
        if (fEnabled) {
            try {
                float entry = Float.valueOf(getText());

                // scale the entry from the display range back to the PLC value range
                float slope = (maximum - minimum) / (maxValue - minValue);

                // Inverse of the linear scale: display 0..100 and PLC range 0..1000 give slope
                // 0.1, so an entry of 25 gives 0 + 25 / 0.1 = 250.
                float val = minValue + (entry - minimum) / slope;

                // The value is staged first and only then sent.
                setter.setValue (new Float (val));
                setter.sendValues ();

            } catch (Exception ex) {
                // Any failure, including text that does not parse, is reported as an error status
                // with the exception's message.
                writeSupport.setStatus (true, ex.getMessage());
            }
        }
    }
}
