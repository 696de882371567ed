/*
 * Adds a station property to the base live-text widget, kept through Util on m_monitor and
 * m_setter, and lets setAddress turn a known variable name into a station plus a raw address.
 */
package com.prinofen.widgets_etg1010;

import com.prinofen.vars.VarInfo;

import java.io.Serializable;

public class ExtLiveText extends com.prinofen.widgets.ExtLiveText implements Serializable
{
    static final long serialVersionUID = -2596300463290305795L;
    public ExtLiveText()
	{
		super();
	}

	public java.lang.String getStation()
	{
		return Util.getStation(m_monitor);
	}

	public void setStation(java.lang.String station)
	{
		Util.setStation(m_monitor, m_setter, station);
	}

	public void setAddress(String var)
	{
		
		if (m_monitor != null)
		{
			VarInfo vi = m_monitor.getVarInfo(var);
			if (vi != null)
			{
				setStation(vi.getNetworkAddress());
				var = vi.getAddress();
			}
			// keep the current station across the base class address change
			String sta = getStation();
			super.setAddress(var);
			setStation(sta);
		} else {
			// Without a monitor there is no name lookup and no station to keep, so the address
			// reaches the base class unchanged.
			super.setAddress(var);
		}
	}

}
