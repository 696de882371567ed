package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

/**
 * Extend the generic ExtBargraph widget to implement scg access to the network address.
 */
public class ExtBargraph extends com.prinofen.widgets.ExtBargraph
        implements java.io.Serializable {

	static final long serialVersionUID = -2596300463290305795L;

    public ExtBargraph() {
	}

	/**
	 * Return the station id of the reference object.
	 * 
	 * @return station id.
	 */
	public String getStation() {
		// The station is read from the monitor.
		return Util.getStation(monitor);
	}

	/**
	 * Set the station id of the reference object.
	 * 
	 * @param id
	 *            the station id.
	 */
	public void setStation(String id) {
		// Only the monitor gets the station. No second reference is passed.
		Util.setStation(monitor,null,id);
    }

    /**
     * A name known to the monitor sets the station and datatype first and is replaced by its raw
     * address. Unknown names pass through unchanged.
     */
    public void setAddress(String a) {
        VarInfo v = monitor.getVarInfo(a);
        if (v != null) {
            setStation(v.getNetworkAddress());
            setDatatype(v.getDataType());
            a = v.getAddress();
        }
        super.setAddress(a);
    }
}
