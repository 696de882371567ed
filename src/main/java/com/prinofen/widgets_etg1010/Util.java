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
	static String getStation( MonitorRef $m )
	{
		return $m.getNetAddr();
	} // End of Method


	/**
	 * Utility method to set the station. Second param for setWriteRef if supplied SetRef.
	 */
	static void setStation(MonitorRef $m, SetRef $w, String $s)
	{
		// The monitor always gets the station.
		$m.setNetAddr($s);

		// Widgets without a writer pass null, and only the monitor is changed.
		if($w != null)
		  $w.setNetAddr($s);
	} // End of Method
} // End of Class
