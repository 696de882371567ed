/*
 * Chart widget that drives six pens, numbered 0 to 5, and forwards each per-pen setting by index
 * to the matching Pen. serverChanged passes the server event to every pen, then registers the
 * chart as a property listener on the event's comm bean. propertyChange then starts or stops the
 * chart whenever that bean's started state changes. Changes to the chart range are followed by a
 * value refresh on each pen. Deserialization upgrades charts saved with a single monitor link by
 * building the pens and moving that link into pen0.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.gde.GraphicalObject;

import java.io.IOException;

public class Chart extends com.prinofen.widgets.ChartGui implements GraphicalObject,java.beans.PropertyChangeListener,
    java.io.Serializable {
    /**
     * Transient, so it is null after deserialization until serverChanged supplies a bean;
     * propertyChange casts it without a null check and so relies on events arriving only from a
     * bean registered here.
     */
    private transient CommBean comm;

    /**
     * Each pen is built with its index and this chart as owner; the pens are serialized with the
     * chart, and readObject rebuilds them when the stream carries none.
     */
    private Pen pen0 = new Pen(0, this);
    private Pen pen1 = new Pen(1, this);
    private Pen pen2 = new Pen(2, this);
    private Pen pen3 = new Pen(3, this);
    private Pen pen4 = new Pen(4, this);
    private Pen pen5 = new Pen(5, this);
    /**
     * Together with minValue and maxValue, holds the single link of older serialized charts; the
     * shown code reads these fields only in readObject, which copies them to pen0.
     */
    private MonitorNumber monitor;
    private float minValue;
    private float maxValue;
    static final long serialVersionUID = -5164045147132199016L;

    public Chart() {
    }

    /**
     * The pens are updated before the listener is rebound; the old bean loses this listener before
     * the new one gains it, so the chart listens to one bean at a time. An event with no bean only
     * unregisters from the current one.
     */
    public void serverChanged(com.prinofen.factorycast.ServerChangeEvent event) {
        pen0.serverChanged(event);
        pen1.serverChanged(event);
        pen2.serverChanged(event);
        pen3.serverChanged(event);
        pen4.serverChanged(event);
        pen5.serverChanged(event);
        
        CommBean commBean = event.getCommBean();
        if(commBean != null){
          if (comm != null)
            ((com.prinofen.factorycast.CommBeanSupport)comm).removePropertyChangeListener(this);
          comm = commBean;
          ((com.prinofen.factorycast.CommBeanSupport)comm).addPropertyChangeListener(this);
        }
        else if (comm != null){
          ((com.prinofen.factorycast.CommBeanSupport)comm).removePropertyChangeListener(this);
        }
    }

    public void enableUserInput() {
    }

    public void disableUserInput() {
    }

    /**
     * Pens are checked in index order and the first one in error wins, e.g. with pens 2 and 4 both
     * in error, pen2's status is returned; the empty string means no pen is in error.
     */
    public String getStatus() {
        if (pen0.isErrorStatus())
            return pen0.getStatus();
        else if (pen1.isErrorStatus())
            return pen1.getStatus();
        else if (pen2.isErrorStatus())
            return pen2.getStatus();
        else if (pen3.isErrorStatus())
            return pen3.getStatus();
        else if (pen4.isErrorStatus())
            return pen4.getStatus();
        else if (pen5.isErrorStatus())
            return pen5.getStatus();
        else
            return "";
    }

    /**
     * Uses the same pen order as getStatus, so it is true exactly when getStatus returns a pen's
     * status rather than the empty string.
     */
    public boolean isErrorStatus() {
        if (pen0.isErrorStatus())
            return true;
        else if (pen1.isErrorStatus())
            return true;
        else if (pen2.isErrorStatus())
            return true;
        else if (pen3.isErrorStatus())
            return true;
        else if (pen4.isErrorStatus())
            return true;
        else if (pen5.isErrorStatus())
            return true;
        else
            return false;
    }

    public void setMinimum(float minimum) {
        // The superclass stores the new minimum first so that each pen's refresh sees the updated
        // range.
        super.setMinimum(minimum);
        pen0.refreshValue();
        pen1.refreshValue();
        pen2.refreshValue();
        pen3.refreshValue();
        pen4.refreshValue();
        pen5.refreshValue();
    }

    public void setMaximum(float maximum) {
        // As in setMinimum, the range is stored before the pens refresh.
        super.setMaximum(maximum);
        pen0.refreshValue();
        pen1.refreshValue();
        pen2.refreshValue();
        pen3.refreshValue();
        pen4.refreshValue();
        pen5.refreshValue();
    }
    
    /**
     * This and the other per-pen accessors select a pen by penNum; a penNum outside 0 to 5 is
     * silently ignored by the setters.
     */
    public void setMinValue(int penNum, float minValue) {
        switch (penNum) {
        case 0:
            pen0.setMinValue(minValue);
            break;
        case 1:
            pen1.setMinValue(minValue);
            break;
        case 2:
            pen2.setMinValue(minValue);
            break;
        case 3:
            pen3.setMinValue(minValue);
            break;
        case 4:
            pen4.setMinValue(minValue);
            break;
        case 5:
            pen5.setMinValue(minValue);
        }
    }

    /**
     * For a penNum outside 0 to 5 the getters return a neutral value: 0 for numbers and the empty
     * string for addresses.
     */
    public float getMinValue(int penNum) {
        switch (penNum) {
        case 0:
            return pen0.getMinValue();
        case 1:
            return pen1.getMinValue();
        case 2:
            return pen2.getMinValue();
        case 3:
            return pen3.getMinValue();
        case 4:
            return pen4.getMinValue();
        case 5:
            return pen5.getMinValue();
        default:
            return 0;
        }
    }
    
    public void setMaxValue(int penNum, float maxValue) {
        switch (penNum) {
        case 0:
            pen0.setMaxValue(maxValue);
            break;
        case 1:
            pen1.setMaxValue(maxValue);
            break;
        case 2:
            pen2.setMaxValue(maxValue);
            break;
        case 3:
            pen3.setMaxValue(maxValue);
            break;
        case 4:
            pen4.setMaxValue(maxValue);
            break;
        case 5:
            pen5.setMaxValue(maxValue);
        }
    }

    public float getMaxValue(int penNum) {
        switch (penNum) {
        case 0:
            return pen0.getMaxValue();
        case 1:
            return pen1.getMaxValue();
        case 2:
            return pen2.getMaxValue();
        case 3:
            return pen3.getMaxValue();
        case 4:
            return pen4.getMaxValue();
        case 5:
            return pen5.getMaxValue();
        default:
            return 0;
        }
    }
    
    public String getNetAddr(int penNum) {
        switch (penNum) {
        case 0:
            return pen0.getNetAddr();
        case 1:
            return pen1.getNetAddr();
        case 2:
            return pen2.getNetAddr();
        case 3:
            return pen3.getNetAddr();
        case 4:
            return pen4.getNetAddr();
        case 5:
            return pen5.getNetAddr();
        default:
            return "";
        }
    }

    public void setNetAddr(int penNum, String addr) {
        switch (penNum) {
        case 0:
            pen0.setNetAddr(addr);
            break;
        case 1:
            pen1.setNetAddr(addr);
            break;
        case 2:
            pen2.setNetAddr(addr);
            break;
        case 3:
            pen3.setNetAddr(addr);
            break;
        case 4:
            pen4.setNetAddr(addr);
            break;
        case 5:
            pen5.setNetAddr(addr);
        }
    }

    public String getAddress(int penNum) {
        switch (penNum) {
        case 0:
            return pen0.getAddress();
        case 1:
            return pen1.getAddress();
        case 2:
            return pen2.getAddress();
        case 3:
            return pen3.getAddress();
        case 4:
            return pen4.getAddress();
        case 5:
            return pen5.getAddress();
        default:
            return "";
        }
    }


    public void setAddress(int penNum, String addr) {
        switch (penNum) {
        case 0:
            pen0.setAddress(addr);
            break;
        case 1:
            pen1.setAddress(addr);
            break;
        case 2:
            pen2.setAddress(addr);
            break;
        case 3:
            pen3.setAddress(addr);
            break;
        case 4:
            pen4.setAddress(addr);
            break;
        case 5:
            pen5.setAddress(addr);
        }
    }

    public short getDatatype(int penNum) {
        switch (penNum) {
        case 0:
            return pen0.getDatatype();
        case 1:
            return pen1.getDatatype();
        case 2:
            return pen2.getDatatype();
        case 3:
            return pen3.getDatatype();
        case 4:
            return pen4.getDatatype();
        case 5:
            return pen5.getDatatype();
        default:
            return 0;
        }
    }

    public void setDatatype(int penNum, short datatype) {
        switch (penNum) {
        case 0:
            pen0.setDatatype(datatype);
            break;
        case 1:
            pen1.setDatatype(datatype);
            break;
        case 2:
            pen2.setDatatype(datatype);
            break;
        case 3:
            pen3.setDatatype(datatype);
            break;
        case 4:
            pen4.setDatatype(datatype);
            break;
        case 5:
            pen5.setDatatype(datatype);
        }
    }

    /**
     * Only the started property is handled; every other property name is ignored.
     */
    public void propertyChange(java.beans.PropertyChangeEvent event) {
        if (event.getPropertyName().equals("started")) {
            // follow the started state of the comm bean
            if (((com.prinofen.factorycast.CommBeanSupport)comm).isStarted())
                start();
            else
                stop();
        }
    }
    
    /**
     * After the default read restores the fields, a null pen0 marks a stream written without pens.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException {
        try {
            in.defaultReadObject();
            // Older serialized charts have no pens but a single link;
            // create the pens and move that link to pen0.
        	if(pen0 == null){
                pen0 = new Pen(0, this);
                pen1 = new Pen(1, this);
                pen2 = new Pen(2, this);
                pen3 = new Pen(3, this);
                pen4 = new Pen(4, this);
                pen5 = new Pen(5, this);
        		// Without a legacy monitor the new pens keep their default settings.
        		if(monitor != null){
        			pen0.setNetAddr(monitor.getNetAddr());
        			pen0.setAddress(monitor.getAddress());
        			pen0.setDatatype(monitor.getDatatype());
        			pen0.setMinValue(minValue);
        			pen0.setMaxValue(maxValue);
        			// Clearing the monitor keeps pen0 as the only holder of the link, so a later
        			// write does not store it twice.
        			monitor = null;
        		}
        	}
        } catch (ClassNotFoundException ex) {
            // The error is reported on standard error instead of being thrown, so reading the
            // object continues.
            System.err.println("ClassNotFoundException reading Chart object: " + ex.getMessage());
        }
    }
    

}
