/*
 * A push button bean that writes its configured values to a server when clicked, and can follow
 * them with a second write of reset values after a delay. A MonitorNumber reads status and holds
 * the address and datatype, and a SetNumber performs the writes. setAddress and setDatatype copy
 * the monitor's result into the setter, so both target the same variable. serverChanged must run
 * before clicks can write, since it supplies the comm bean the reset write needs and turns the
 * button on.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

public class PushButton extends PushButtonGui implements GraphicalObject , ActionListener,Serializable {

    public PushButton() {
        addActionListener(this);
    }

    static final long serialVersionUID = 7682762335035597768L;

    public void serverChanged(ServerChangeEvent serverChangeEvent){

        monitor.serverChanged(serverChangeEvent);
        setter.serverChanged(serverChangeEvent);

        comm = serverChangeEvent.getCommBean();
        resetter = null; // the next reset write is made for the new server

        if (comm!=null){
            setter.enableAccessChecking(comm.getVarLookup());
            // Restores the state chosen by enableUserInput or disableUserInput. fEnabled is
            // transient, so after deserialization the button stays disabled until enableUserInput
            // is called.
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

	public Number[] getValues()
	{
    	return setter.getValues();
    }
    
    public void setValues(Number[] values)
    {
    	setter.setValues(values);
    	// Re-applying the current reset values resizes them to the new quantity.
    	setResetValues(getResetValues());  //synchronize to 0's
    }

    public Number[] getResetValues()
    {
    	if (resetValues==null) resetValues = new Number[0];
    	return resetValues;
    }
    
    public void setResetValues(Number[] values)
    {
		// An empty array is kept as is and means no reset write. Otherwise the array is cut or
		// padded with zeros to setter.getQuantity(): with quantity 3, [5] becomes [5,0,0] and
		// [1,2,3,4] becomes [1,2,3].
		if (values.length>0 && values.length != setter.getQuantity()) {
			Number newnums[] = new Number[setter.getQuantity()];
			for (int i = 0; i < newnums.length; i++) {
				if (i<values.length) newnums[i] = values[i];
				else newnums[i] = new Integer(0);
			}
			values = newnums;
		}
		resetValues = values;
    }

    public void setResetDelay(int value)
    {
    	// Clamps to 0..2000 milliseconds, so -5 gives 0 and 3000 gives 2000.
    	resetDelay = Math.min(Math.max(value,0),2000);
    }

    public int getResetDelay()
    {
    	return resetDelay;
    }

    // -------------------------------------------------------------------
    // handle events

    public void actionPerformed(ActionEvent ae) {
        if (!fEnabled) return;
        try { 
        	setter.sendValues(); 
        	if (resetValues!=null && resetValues.length>0) 
        	{
        		try {
        			// The sleep blocks the thread that delivered the click; an interrupt is
        			// ignored and the reset write still goes ahead.
        			Thread.sleep(resetDelay);
        		} catch (InterruptedException ie) { }
				if (resetter==null) {
					resetter = new SetNumber(comm.getServer());
					new WriteSupport(resetter,this);
				}
				// Target and datatype are copied from setter at each click, so later address or
				// datatype changes are followed.
				resetter.setNetAddr(setter.getNetAddr());
				resetter.setAddress(setter.getAddress());
				resetter.setDatatype(setter.getDatatype());
				resetter.setValues(resetValues);
				resetter.sendValues();
    		}
        }
        catch(Exception exp){
            // An exception from either write is reported through the write status instead of being
            // thrown.
            writeSupport.setStatus(true,exp.getMessage());
        }
    }

    // -------------------------------------------------------------------
    // local variables

    private transient boolean fEnabled;
    private transient CommBean comm;

    public SetNumber setter = new SetNumber();
    public MonitorNumber monitor = new MonitorNumber();
    /**
     * Field initializers run in textual order, so setter and monitor must be declared above the
     * supports that wrap them.
     */
    private WriteSupport writeSupport = new WriteSupport(setter,this);
    private MonitorSupport readSupport = new MonitorSupport(monitor,this);

    private Number[] resetValues;
    private int resetDelay;
    private transient SetNumber resetter;
}
