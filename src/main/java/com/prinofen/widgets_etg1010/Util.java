package com.prinofen.widgets_etg1010;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.SetRef;

/**
 * General utility class of static methods.
*/
class Util
{
	/**
	 * Array positions shared by every BeanInfo in this package. ADDRESS_INDEX counts in the array
	 * after station is inserted.
	 */
	static final int STATION_INDEX = 1;
	static final int ADDRESS_INDEX = 4;

	/**
	 * Utility method to get the station.
	 * @return		the station.
	 */
	static String getStation( MonitorRef monitor )
	{
		return monitor.getNetAddr();
	} // End of Method


	/**
	 * Utility method to set the station. Second param for setWriteRef if supplied SetRef.
	 */
	static void setStation(MonitorRef monitor, SetRef setter, String station)
	{
		// The monitor always gets the station.
		monitor.setNetAddr(station);

		// Widgets without a writer pass null, and only the monitor is changed.
		if(setter != null)
		  setter.setNetAddr(station);
	} // End of Method
} // End of Class
