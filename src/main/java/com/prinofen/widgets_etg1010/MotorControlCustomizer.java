package com.prinofen.widgets_etg1010;

import java.awt.TextField;
import java.awt.Window;

/**
 * Customizer of the MotorControl of this package: the same cards, plus the station of all three
 * parts. The station is written before the cards, so an address naming a variable still sets
 * the station of its own part.
 */
public class MotorControlCustomizer extends com.prinofen.widgets.MotorControlCustomizer
{
	TextField station = new TextField(12);

	public MotorControlCustomizer()
	{
		addRow(general, "STATION_PROP", station, this);
	}

	public void setObject(Object obj)
	{
		super.setObject(obj);
		station.setText(((MotorControl) obj).getStation());
	}

	protected void apply()
	{
		((MotorControl) bean).setStation(station.getText());
		super.apply();
	}

	protected void addWindowListeners(Window w)
	{
		w.addWindowListener(new IndicatorCardWindowListener(indicator));
		w.addWindowListener(new PushButtonCardWindowListener(topButton));
		w.addWindowListener(new PushButtonCardWindowListener(bottomButton));
	}
}
