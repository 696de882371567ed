/*
 * Binds the live text widget to a PLC address, reading it through a monitor to show as text and
 * writing the user's typed input back through a setter. setAddress picks a string monitor and
 * setter when the variable lookup reports a string type with a maximum length, and otherwise a
 * numeric pair whose words carry two characters each. propertyChange turns monitor updates into
 * the displayed string by unpacking words byte by byte, and inputActionPerformed packs typed text
 * the same way for numeric addresses. serverChanged stores the server event and passes it to both
 * monitor and setter, and setAddress reapplies it so that a new pair uses the current server.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorInt;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.MonitorString;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.factorycast.SetString;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;
import com.prinofen.vars.VarInfo;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class ExtLiveText
    extends ExtLiveTextGui
    implements GraphicalObject, PropertyChangeListener, InputActionListener,
    Serializable
{
  static final long serialVersionUID = 1624606043276780922L;

  // attributes

  private short m_maxLength = 16;

  /**
   * When true, the low byte of each word holds the first character, otherwise the high byte does;
   * this applies both when reads are unpacked and when writes are packed.
   */
  private boolean m_fSwapBytes = false;

  private boolean m_fCentered = true;

  protected MonitorRef m_monitor;

  protected SetRef m_setter;

  private MonitorSupport m_readSupport;

  private WriteSupport m_writeSupport;

  // transients
  private transient boolean m_fEnabled;

  /**
   * Null until serverChanged runs; while it is null, the lookup in setAddress fails and the
   * address is treated as numeric.
   */
  private transient ServerChangeEvent m_commServer;

  // additional fields
  private transient String m_lastValue = "";

  public ExtLiveText()
  {
    addInputActionListener(this);
    // No server is known yet, so this builds a numeric monitor and setter.
    setAddress("");
  }

  /**
   * Enables user input, allowing changes to be sent to the PLC.
   */
  public void enableUserInput()
  {
    m_fEnabled = true;
    setEnabled(m_fEnabled);
  }

  /**
   * Disables user input, preventing changes from being sent to the PLC.
   */
  public void disableUserInput()
  {
    m_fEnabled = false;
    setEnabled(m_fEnabled);
  }

  /**
   * Gets a human-readable description of the current status, including
   * unexpected error messages.
   * 
   * @return A status string.
   */
  public String getStatus()
  {
    return m_readSupport.getStatus();
  }

  /**
   * Determines the error status of the component. true indicates that an error
   * condition exists, false indicates normal operation.
   * 
   * @return true Error condition exists. False Normal operation.
   */
  public boolean isErrorStatus()
  {
    return m_readSupport.isErrorStatus();
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    // A single value update carries a Number from a numeric monitor or a String otherwise.
    if (e.getPropertyName().equals("value"))
    {
      Object value = e.getNewValue();
      m_lastValue = (m_monitor instanceof MonitorNumber) ? ((Number) value)
          .toString() : (String) value;
      setValue(m_lastValue);
    }
    else if (e.getPropertyName().equals("values"))
    {
      // Word arrays arrive as shorts from MonitorInt or as Numbers from MonitorNumber, and both
      // are unpacked to text at two bytes per word.
      Number[] values;
      if (m_monitor instanceof MonitorInt)
      {
        short[] primitives = ((MonitorInt) m_monitor).getValues();
        values = new Number[primitives.length];
        for (int i = 0; i < primitives.length; i++)
        {
          values[i] = new Short(primitives[i]);
        }
      }
      else
      {
        values = ((MonitorNumber) m_monitor).getValues();
      }
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < values.length; i++)
      {
        // Each word's two bytes become characters in swap order, stopping at a zero byte or at
        // m_maxLength: unswapped, the words 0x4142 and 0x4300 give ABC.
        short val = values[i].shortValue();
        byte lo = m_fSwapBytes ? (byte) val : (byte) (val >> 8);
        byte hi = m_fSwapBytes ? (byte) (val >> 8) : (byte) val;
        if (lo == 0 || buf.length() >= m_maxLength) // explicitly terminated
                                                    // or maxlen reached
          break;
        buf.append((char) (lo & 0xFF));
        if (hi == 0 || buf.length() >= m_maxLength) // explicitly terminated
                                                    // or maxlen reached
          break;
        buf.append((char) (hi & 0xFF));
      }
      m_lastValue = buf.toString();
      setValue(m_lastValue);
    }
  }

  public short getMaxLength()
  {
    return m_maxLength;
  }

  public void setMaxLength(short maxLength)
  {
    // Clamped to 1..1024; a numeric monitor needs half as many words, rounded up, so 5 characters
    // need 3 words.
    m_maxLength = (short) Math.max(Math.min(maxLength, 1024), 1);
    short quantity = (m_monitor instanceof MonitorNumber) ? (short) ((m_maxLength + 1) / 2)
        : m_maxLength;
    m_monitor.setQuantity(quantity);
    // re-apply the value so it is truncated to the new maximum length
    setValue(getValue());
  }

  public String getValue()
  {
    // Never returns null; an unset value reads as an empty string.
    return (super.svalue != null) ? super.svalue : new String();
  }

  public void setValue(String value)
  {
    // Longer values are cut to m_maxLength characters, so every shown value fits the limit.
    if (value.length() > m_maxLength)
    {
      value = value.substring(0, m_maxLength);
    }
    super.svalue = value;
    repaint();
  }

  public boolean isSwapBytesEnabled()
  {
    return m_fSwapBytes;
  }

  public void setSwapBytesEnabled(boolean fSwapBytes)
  {
    // Takes effect on the next update or write; the text already shown is not unpacked again.
    m_fSwapBytes = fSwapBytes;
  }

  public boolean isCentered()
  {
    return m_fCentered;
  }

  public void setCentered(boolean fCentered)
  {
    m_fCentered = fCentered;
    repaint();
  }

  public String getAddress()
  {
    if (m_monitor != null)
    {
      return m_monitor.getAddress();
    }
    return "";
  }

  public void setAddress(String address)
  {
    // The old monitor is unregistered and unhooked, so its updates no longer reach this widget.
    if (m_monitor != null)
    {
      m_monitor.deregister();
      m_monitor.removePropertyChangeListener(this);
    }

    short maxStrLen;
    try // get maximum string length from address (0 if not a string)
    {
      VarInfo vi;
      vi = m_commServer.getVarLookup().get(address);
      // Data type 9 is treated as a string; any lookup failure, including having no server yet,
      // leaves maxStrLen at 0 and selects a numeric monitor.
      maxStrLen = vi.getDataType() == 9 ? vi.getMaxStrLen()
          : (short) 0;
    }
    catch (Exception e) // lookup failed, treat as numeric
    {
      maxStrLen = 0;
    }

    if (maxStrLen == 0)
    {
      m_monitor = new MonitorNumber();
      m_setter = new SetNumber();
    }
    else
    // string type
    {
      m_monitor = new MonitorString();
      m_setter = new SetString();
      // Requires m_monitor to be set, because setMaxLength uses it.
      setMaxLength(maxStrLen);
    }

    serverChanged(m_commServer); // re-apply the current server

    m_monitor.addPropertyChangeListener(this);
    m_monitor.setAddress(address);
    // Runs after the address is set for both kinds of monitor; a numeric monitor gets its
    // (length+1)/2 word count here.
    setMaxLength(getMaxLength()); // sets the quantity in words or characters
    // The setter takes the monitor's stored address rather than the raw argument, so both point at
    // the same address.
    m_setter.setAddress(m_monitor.getAddress());
    m_readSupport = new MonitorSupport(m_monitor, this);
    m_writeSupport = new WriteSupport(m_setter, this);
  }

  public void serverChanged(ServerChangeEvent event)
  {
    if (event != null)
    {
      m_commServer = event;
      // Before the first setAddress there is no monitor, so the event is only stored, and
      // setAddress applies it later.
      if (m_monitor != null)
      {
        m_setter.serverChanged(event);
        m_monitor.serverChanged(event);
        if (event.getCommBean() != null)
        {
          m_setter.enableAccessChecking(event.getVarLookup());
        }
      }
    }
  }

  public void inputActionPerformed(ActionEvent e)
  {
    String tmp = input.getText();
    if (!(m_monitor instanceof MonitorString)) // interpret value as ASCII
                                               // characters
    {
      byte[] bytes;
      try
      {
        bytes = tmp.getBytes("ASCII");
      }
      catch (UnsupportedEncodingException uee)
      {
        // report error and back out (no write)
        m_writeSupport.setStatus(true, uee.getMessage());
        return;
      }
      // Text is packed two ASCII bytes per word into (m_maxLength+1)/2 words, with zeros past the
      // text and for an odd final byte: max 4, unswapped AB gives the words 0x4142 and 0x0000.
      int numEffectiveBytes = Math.min(m_maxLength, bytes.length);
      Number[] hex = new Number[(m_maxLength + 1) / 2];
      for (int i = 0, j = 0; i < m_maxLength; i += 2, j++)
      {
        String hi, lo;
        if (i < numEffectiveBytes)
        {
          lo = String.format("%02x", bytes[i]);
          hi = (i < numEffectiveBytes - 1) ? String
              .format("%02x", bytes[i + 1]) : "00";
          tmp = m_fSwapBytes ? (hi + lo) : (lo + hi);
        }
        else
        {
          tmp = "0000";
        }
        hex[j] = new Integer(Integer.parseInt(tmp, 16));
      }
      ((SetNumber) m_setter).setValues(hex);
    }
    else
    {
      ((SetString) m_setter).setQuantity(m_maxLength);
      ((SetString) m_setter).setValue(tmp);
    }
    try
    {
      m_setter.sendValues();
    }
    catch (Exception exc)
    {
      // A failed send marks a write error and restores the last value read, so the field shows
      // what the PLC holds rather than the unsent text.
      m_writeSupport.setStatus(true, exc.getMessage());
      setValue(m_lastValue); // update component to reflect unwritten value
    }
  }

}
