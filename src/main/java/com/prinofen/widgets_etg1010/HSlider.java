package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

import java.io.Serializable;

public class HSlider extends com.prinofen.widgets.HSlider implements Serializable
{
    static final long serialVersionUID = -2596300463290305795L;
    public HSlider()
	{
		super();
	}

	public java.lang.String getStation()
	{
		return Util.getStation(monitor);
	}

	/**
	 * setter is handed to Util.setStation along with monitor. Siblings such as ExtMotor pass null
	 * instead.
	 */
	public void setStation(java.lang.String station)
	{
		Util.setStation(monitor, setter, station);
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
