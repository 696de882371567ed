package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

import java.io.Serializable;

public class ExtValve extends com.prinofen.widgets.ExtValve implements Serializable
{
    static final long serialVersionUID = -2596300463290305795L;
    public ExtValve()
	{
		super();
	}

	public java.lang.String getStation()
	{
		return Util.getStation(monitor);
	}

	public void setStation(java.lang.String station)
	{
		Util.setStation(monitor, null, station);
	}

	/**
	 * A known name supplies station and data type before the base class receives the resolved address.
	 */
	public void setAddress(String address)
	{
		VarInfo vi = monitor.getVarInfo(address);
		if (vi != null) {
			setStation(vi.getNetworkAddress());
			setDatatype(vi.getDataType());
			address = vi.getAddress();
		}
		super.setAddress(address);
	}
}
