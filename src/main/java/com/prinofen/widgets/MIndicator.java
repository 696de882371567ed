/*
 * Shows a number read from the PLC through the MIndicatorGui display. A MonitorNumber supplies the
 * value, and a MonitorSupport reports its status. The constructor registers this object as the
 * monitor's listener, so each "value" change reaches propertyChange and is forwarded to the GUI.
 * Address, datatype and server changes are passed straight through to the monitor.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class MIndicator extends MIndicatorGui implements GraphicalObject,
      PropertyChangeListener, Serializable
{
  static final long serialVersionUID = 4768658028047097283L;

  /**
   * Transient, so after deserialization it reads 0 until the monitor or setPlcValue supplies a
   * value.
   */
  private transient long value; //live value received from the monitor
  protected MonitorNumber monitor; // instance of monitor
  private MonitorSupport support; // instance of monitor support

  public MIndicator()
  {
    super();

    monitor = new MonitorNumber();
    support = new MonitorSupport(monitor, this);
    // Without this registration, propertyChange would never receive live values.
    monitor.addPropertyChangeListener(this);
  }

  public void serverChanged(ServerChangeEvent evt)
  {
    monitor.serverChanged(evt);
  }

  /**
   * User input is ignored, since this object only displays values.
   */
  public void enableUserInput() {}

  public void disableUserInput() {}

  public String getStatus()
  {
    return support.getStatus();
  }

  public boolean isErrorStatus()
  {
    return support.isErrorStatus();
  }

  public long getPlcValue()
  {
    return value;
  }

  /**
   * Keeps the cached value and the GUI in step when the value is set directly rather than by the
   * monitor.
   */
  public void setPlcValue(long value)
  {
    this.value = value;
    super.setValue(value);
  }

  public String getAddress()
  {
    return monitor.getAddress();
  }

  public void setAddress(String addr)
  {
    monitor.setAddress(addr);
  }

  public short getDatatype()
  {
    return monitor.getDatatype();
  }

  public void setDatatype(short datatype)
  {
    monitor.setDatatype(datatype);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Only "value" events are acted on; other monitor properties are ignored here.
    if (evt.getPropertyName().equals("value"))
    {
      value = monitor.getValue().longValue();
      super.setValue(value);
    }
  }
}
