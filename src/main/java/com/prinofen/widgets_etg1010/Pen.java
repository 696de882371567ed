package com.prinofen.widgets_etg1010;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.ServerChangeListener;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.vars.VarInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Provides the ability to have an address and have the value of the address
 * have some action on the object, like set range for instance.
 *
 * This Class is used to supply a pen that can have an address associated
 * to a value displayed on the chart. Uses a MonitorNumber to follow the value
 * at that address.
*/
class Pen
	implements PropertyChangeListener, ServerChangeListener, Serializable
{
	/**
	 * Unique ID to identify the Serializable version of this class.
	 * @serial
	*/
	static final long serialVersionUID = 652041064419728288L;

	/**
	* Our unique index for this particular pen.
	* @serial
	*/
	private int				index;

	/**
	* Send values here and the chart uses this changed value to do whatever with.
	* @serial
	*/
	private Chart			chart;

	/**
	* The Monitor object for this pen. has a value that changes to forward to chart.
	* @serial
	*/
	private MonitorNumber	monitor;

	/**
	* Support for the monitor.
	* @serial
	*/
	private MonitorSupport	support;

	/**
	* The MIN value for this pen, this value is where on the scale the min value_INT is.
	* @serial
	*/
	private float			minValue; // min value in chart units.

	/**
	* The MAX value for this pen, this value is where on the scale the max value_INT is.
	* @serial
	*/
	private float			maxValue; // maximum value in chart units.

	/**
	* The actual value that is being set by our outside source.
	*/
	private transient float			value;	// actual monitored value in pen units.


	/**
	 * Creates a Pen to represent an index val, and supply chart so we can send it
	 * stuff and know what we are doing to the chart.
	 * @param	index	value	of our pen index.
	 * @param	chart	value	of our chart to send updates to.
	 */
	Pen(int index,Chart chart)
	{
		this.index = index;
		this.chart = chart;

		monitor = new MonitorNumber();
		support = new MonitorSupport(monitor, chart);

		// add ourselves to listen for any property changes.
		monitor.addPropertyChangeListener(this);

		// Starting with the pen range equal to the chart range makes the mapping one to one: value
		// 40 shows as 40.
		minValue = chart.getMinimum();
		maxValue = chart.getMaximum();
	}

	/**
	 * Updates are forwarded even while inactive; the monitor is then dropped so it stops receiving
	 * them.
	 */
	public void serverChanged(ServerChangeEvent ev)
	{

		monitor.serverChanged(ev);

		// they have received a change, but we might not be active.
		if( isActive()==false && monitor.isRegistered())
		{
			monitor.deregister();
		}
	}

	/**
	 * This implements the <B>PropertyChangeListener</B> interface and is called when
	 * our MonitorNumber value changes.
	 * @param	e	Object of the propertychange.
	 * @see PropertyChangeListener
	 */
	public void propertyChange( PropertyChangeEvent e )
	{
		// we only care if its for the value.
		if( e.getPropertyName().equals("value"))
		{
			// value is transient, so after deserialization it stays 0 until the next update
			// arrives.
			value = monitor.getValue().floatValue();
			refreshValue();	// put in chart after converting to chart values.
		}
	}

	/**
	 * Get the status of our support, or an empty string if we are not active.
	 * @return status	String of our status.
	 */
	String getStatus()
	{
		// Inactive pens report "" and no error, whatever the support holds.
		return( (isActive())?support.getStatus():"" );
	}

	/**
	 * See if the status is indicating error.
	 * @return errorStatus	True if an error with the pen we are attached to.
	 */
	boolean isErrorStatus()
	{
		return( (isActive())? support.isErrorStatus():false);
	}

	void setMinValue(float value)
	{
		// Clamped first to the range of the datatype, then to at most maxValue, so min never
		// exceeds max.
		short datatype = getDatatype();

		// make sure it is within bounds of type.
		value =	(float)Math.min(Math.max(value,DT.minValue(datatype)),DT.maxValue(datatype));

		// make sure it is never more then the max.
		value =  value > maxValue?maxValue:value;

		// values ok, set it.
		minValue = value;

		// The scale changed, so bars drawn with the old mapping are cleared before redrawing.
		chart.resetChart();	// force marching bars to reset
		refreshValue();	// value changed refresh view
	}

	float getMinValue()
	{
		return(minValue);
	}

	void setMaxValue(float value)
	{
		// Clamped first to the range of the datatype, then to at least minValue.
		short datatype = getDatatype();

		// make sure it is within bounds of type.
		value =	(float)Math.min(Math.max(value,DT.minValue(datatype)),DT.maxValue(datatype));

		// make sure it is never less then the min.
		value =  value < minValue?minValue:value;

		// values ok, set it.
		maxValue = value;

		chart.resetChart();	// force marching bars to reset
		refreshValue();	// value changed refresh view
	}

	float getMaxValue()
	{
		return(maxValue);
	}

	public String getNetAddr()
	{
		return (monitor.getNetAddr());
	}

	public void setNetAddr(String netAddr)
	{
		monitor.setNetAddr(netAddr);
	}

	String getAddress()
	{
		return(monitor.getAddress());
	}

	/**
	 * set our new address, fix the station as well.
	 * If no station then attempt to set from the old normal way.
	 * @param address the new address.
	 */
	void setAddress(String address)
	{
		// With no VarInfo, the address is used as given and station and datatype are unchanged.
		VarInfo varinfo = (monitor.getVarInfo(address));

		if(varinfo != null)
		{
			// set our station.
			setNetAddr(varinfo.getNetworkAddress());

			// set our datatype.
			setDatatype(varinfo.getDataType());

			address = varinfo.getAddress();
		}

		// Activity is set from the stored address, not the argument: an empty address makes the
		// pen inactive. It must come before isActive(), which asks the chart.
		monitor.setAddress(address);

		// isactive uses our address to determine if it is active.
		chart.setPenActive(index,monitor.getAddress().length()>0);
		// Registration follows the new active state, so only pens with an address receive updates.
		chart.resetChart();
		// register or deregister ourselves.
		if( isActive())
		{
			if( monitor.isRegistered()==false)
			{
				monitor.register();
			}
		}
		else
		{
			if( monitor.isRegistered())
			{
				monitor.deregister();
			}
		}
	}

	short getDatatype()
	{
		return (monitor.getDatatype());
	}

	void setDatatype( short value )
	{
		// set our datatype.
		monitor.setDatatype(value);

		// Re-clamps both limits to the new type. Min goes first, against the old max, then max is
		// held at or above the new min.
		setMinValue(minValue);

		setMaxValue(maxValue);
	}

	/**
	 * Determine if the pen is active, which is determined by the attached Chart (it only cares).
	 * @return active	True if the pen is active.
	 */
	final boolean isActive()
	{
		// The chart holds the active flag, set by setAddress.
		return(chart.isPenActive(index));
	}

	/**
	 * Refresh the value of the pen, converting the Pen value to chart value.
	 */
	final void refreshValue()
	{
		// convert our input number in pen units to the corresponding chart value.
		// Get our ranges for chart and pen.
		// slope is : (rise/run) =  (y2 - y1)/(x2 - x1) where y is the chart range
		// and x is our pen range.
		// slope so we can derive correct values.
		// the new value is then : y = m(x - x1) + y1;
		// where x is our pen value, y1 is the min chart value, and m is the slope.
		float cmin = chart.getMinimum(); // chart min
		float cmax = chart.getMaximum();
		// Linear map from the pen range to the chart range. Example: chart 0..100, pen 0..10,
		// value 5 gives slope 10 and y = 10 * 5 + 0 = 50.
		float slope = (cmax-cmin)/(maxValue - minValue);
		float y = slope * (value - minValue) + cmin;

		// firewall it.
		y = (y < cmin || Float.isNaN(y))?cmin:y;
		// Values outside the pen range are held at the chart limits: value 12 gives 120, drawn as
		// 100.
		y = (y > cmax)?cmax:y;

		// place it in the chart index
		chart.setValue(index, y);
	}
}
