/*
 * A selector bean that writes the selected value as a single number whenever the selection changes
 * while user input is enabled. Its MonitorNumber holds the address and datatype, which are copied
 * into the SetNumber that does the writes. A SelectorSupport built over the monitor supplies the
 * status.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

public class RSelector extends RSelectorGui implements GraphicalObject, SelectorSupportInterface, ItemListener, Serializable {

  public RSelector() {
    addItemListener(this);
  }

  static final long serialVersionUID = 3006116839631975368L;

  public void serverChanged(ServerChangeEvent serverChangeEvent){

	monitor.serverChanged(serverChangeEvent);
	setter.serverChanged(serverChangeEvent);

	// Unlike PushButton, the comm bean is not kept; only its presence decides whether the widget
	// is enabled, and the access check uses the event's own variable lookup.
	if (serverChangeEvent.getCommBean()!=null){
	  setter.enableAccessChecking(serverChangeEvent.getVarLookup());
	  super.setEnabled(fEnabled);
    }
	else
	  super.setEnabled(false);
  }

  public void enableUserInput(){
	fEnabled = true;
  	super.setEnabled(fEnabled);
  }

  public void disableUserInput(){
	fEnabled = false;
	super.setEnabled(fEnabled);
  }


  // -------------------------------------------------------------------
  // GraphicalObject
  public String getStatus(){
    return readSupport.getStatus();
  }
  public boolean isErrorStatus(){
    return readSupport.isErrorStatus();
  }
	
	
	
  // -------------------------------------------------------------------
  // Ref Interface

  public String getAddress(){
	return monitor.getAddress();
  }

  public void setAddress(String str){
  	monitor.setAddress(str);
	setter.setAddress(monitor.getAddress());
  }
	
  public short getDatatype(){
    return monitor.getDatatype();
  }

  public void setDatatype(short datatype) {
	monitor.setDatatype(datatype);
	setter.setDatatype(monitor.getDatatype());
  }
	
  // -------------------------------------------------------------------
  // handle events

  public void itemStateChanged(ItemEvent event) {
	if (!fEnabled) return;
	// The read support is notified before the write, so the notification happens even when the
	// write then fails.
	readSupport.updateNotify();
	try { 
	  // The selected value is boxed as a Long and becomes the only value sent.
	  setter.setValue(new Long(getSelectedValue())); 
	  setter.sendValues();
	}
	catch(Exception exp){
	  writeSupport.setStatus(true,exp.getMessage());
	}
  }

  // selects the given value; returns whether it is selected afterwards
  public boolean select(long value) {
	// Skips setSelection when the value is already selected. Otherwise the re-read selection
	// decides, so a value that setSelection cannot select gives false.
	if (value != getSelectedValue()) {
	  setSelection(value);
	  if (getSelectedValue() == value) return true;
	  return false;
	}
	return true;
  }
	
  // -------------------------------------------------------------------
  // local variables

  private transient boolean fEnabled;

  protected SetNumber setter = new SetNumber();
  protected MonitorNumber monitor = new MonitorNumber();
  private WriteSupport writeSupport = new WriteSupport(setter,this);
  private SelectorSupport readSupport = new SelectorSupport(this,monitor,this);

}
