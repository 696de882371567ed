package com.prinofen.widgets_etg1010;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.Serializable;

public class MotorControl
	extends com.prinofen.widgets.MotorControl
	implements Serializable
{
	/**
	 * Unique ID to identify the Serializable version of this class.
	 * @serial
	 */
	static final long serialVersionUID =  1780191957457512708L;

	public MotorControl()
	{
		// Drops the parts the superclass built, so only the package subclasses below, which carry
		// a station, are laid out.
		control.removeAll();
		this.removeAll();

		//	Create the components of this control.
		// replace the light and buttons on the object with these
		// extended classes from this package.
		light = new IndicatorLight();
		topBtn = new PushButton();
		btmBtn = new PushButton();

		// set up all the buttons appearance.
		light.setBorderWidth(0);
		topBtn.setBorderWidth(0);
		btmBtn.setBorderWidth(0);

		// set the background of this panel.
		this.setBackground(Color.lightGray);

		// set up the layout and add stuff.
		GridBagConstraints gc = new GridBagConstraints();
		control.setLayout(new GridBagLayout());

		// Row 0: the light takes all extra space in both directions.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.fill = gc.BOTH;
		control.add(light, gc);

		// Rows 1 and 2: the buttons stretch only in width and take no extra space.
		gc.gridy++;
		gc.weightx = 0.0;
		gc.weighty = 0.0;
		gc.fill = gc.HORIZONTAL;
		gc.insets = new Insets(2,2,2,2);
		control.add(topBtn, gc);

		// GridBagLayout copies constraints on add, so this only changes btmBtn. That leaves a
		// 2-pixel gap between the buttons instead of 4.
		gc.gridy++;
		gc.insets.top = 0;
		control.add(btmBtn, gc);

		// set up this panel.
		this.setLayout(null);
		// With a null layout, control keeps whatever bounds it is given; nothing here sizes it.
		this.add(control);
	}

public String getStation()
{
	// Reads the light only; setStation keeps all three parts in step.
	return Util.getStation(light.monitor);
}

public void setStation( String station )
{
	// The light has no writer. Each button gets the station on both its monitor and its setter.
	Util.setStation(light.monitor, null, station);
	Util.setStation(topBtn.monitor, topBtn.setter, station);

	Util.setStation(btmBtn.monitor, btmBtn.setter, station);
}

}
