package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

import java.io.Serializable;

/**
 * Override the setAddress and also add a getStation and setStation because this extends the
 * RSelector from base, and the RSelectorBeanInfo that also extends the BaseBeanInfo implements
 * methods to add the two properties for a station value.
 *
 * Methods:
 *	getStation()
 *	setStation()
 *	setAddress()
 *
 * See Also:
 *	RSelector
 *	RSelectorBeanInfo
 *
*/
public class RSelector
	extends com.prinofen.widgets.RSelector
	implements Serializable
{
	/**
	 * Unique ID to identify the Serializable version of this class.
	 * @serial
	*/
	static final long serialVersionUID = -2596300463290305795L;

	/**
	 * Get the station value from the superClass. This method along with the correct entry in the
	 * RSelectorBeanInfo class will automatically add a property called station to this class.
	 * @return the station value.
	*/
	public String getStation()
	{
		// Station is the monitor's network address.
		return Util.getStation(monitor);
	}

	/**
	 * Sets our station property on the monitor and the setter.
	 * @param station the new station.
	*/
	public void setStation(String station)
	{
		// Sets both monitor and setter, so reads and writes go to the same station.
		Util.setStation(monitor,setter,station);
	}

	/**
	 * always set station and address from the address.
	 * If no station then attempt to set from the old normal way.
	 * @param address the new address.
	 */
	public void setAddress(String address)
	{
		VarInfo varinfo = monitor.getVarInfo(address);

		// With no VarInfo, the address passes through unchanged and station and datatype keep
		// their old values.
		if(varinfo != null)
		{
			// set our station.
			setStation(varinfo.getNetworkAddress());

			// set our datatype.
			super.setDatatype(varinfo.getDataType());

			// Station and datatype are set before this, so the resolved address is stored with
			// them already in place.
			address = varinfo.getAddress();
		}
		super.setAddress(address);
	}
}
