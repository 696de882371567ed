package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

/**
 * Extend the generic DirectOutput widget to implement scg access to the network address.
 */
public class DirectOutput extends com.prinofen.widgets.DirectOutput
        implements java.io.Serializable {

	static final long serialVersionUID = -2596300463290305795L;

    public DirectOutput() {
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
		// Also passes the setter, so the station is applied to the output side as well as the
		// monitor.
		Util.setStation(monitor, setter,id);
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
