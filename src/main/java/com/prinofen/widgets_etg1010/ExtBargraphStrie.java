package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

/**
 * Extend the generic ExtBargraphStrie widget to implement scg access to the network address.
 */
public class ExtBargraphStrie extends com.prinofen.widgets.ExtBargraphStrieGui {

	static final long serialVersionUID = -2596300463290305795L;

    /**
     * Extends the Gui variant of the generic widget rather than the widget class itself.
     */
    public ExtBargraphStrie() {
	}

	/**
	 * Return the station id of the reference object.
	 * @return station id.
	 */
	public String getStation() {
		return Util.getStation(monitor);
	}

    /**
    * Set the station id of the reference object.
    */
    public void setStation(String id) {
        // Only the monitor gets the station. No second reference is passed.
        Util.setStation(monitor,null,id);
    }

    /**
    * Set the variable address of the reference object.
    * @param a The variable address or symbolic name.
    */
    public void setAddress(String a) {
        // A name known to the monitor sets the station and datatype first and is replaced by its
        // raw address. Unknown names pass through unchanged.
        VarInfo v = monitor.getVarInfo(a);
        if (v != null) {
            setStation(v.getNetworkAddress());
            setDatatype(v.getDataType());
            a = v.getAddress();
        }
        super.setAddress(a);
    }
	
}
