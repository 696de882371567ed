package com.prinofen.widgets_etg1010;

import com.prinofen.factorycast.DatatypeEditor;
import com.prinofen.gde.AddressViewPanel;
import com.prinofen.widgets.BeanBoxStrings;

import java.awt.Button;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Edits the link of each of the chart's six pens: address (or variable name), station, datatype
 * and the PLC range minValue..maxValue that is mapped onto the chart range. Picking a pen shows
 * its settings; Apply writes them to that pen.
 */
public class ChartCustomizer extends Panel implements Customizer, ItemListener, ActionListener {
	private Chart chart;
	private PropertyChangeSupport support = new PropertyChangeSupport(this);
	private DatatypeEditor datatypeEditor = new DatatypeEditor();

	Choice pen = new Choice();
	AddressViewPanel address = new AddressViewPanel();
	TextField station = new TextField(8);
	Choice datatype = new Choice();
	TextField minValue = new TextField(8);
	TextField maxValue = new TextField(8);
	Button apply = new Button(BeanBoxStrings.getString("APPLY_LBL"));

	public ChartCustomizer() {
		super(new GridLayout(0, 2, 4, 4));
		for (int i = 0; i < 6; i++)
			pen.add(String.valueOf(i));
		String[] tags = datatypeEditor.getTags();
		for (int i = 0; i < tags.length; i++)
			datatype.add(tags[i]);

		add(new Label(BeanBoxStrings.getString("PEN_PROP")));
		add(pen);
		add(new Label(BeanBoxStrings.getString("ADDRESS_PROP")));
		add(address);
		add(new Label(BeanBoxStrings.getString("STATION_PROP")));
		add(station);
		add(new Label(BeanBoxStrings.getString("DATATYPE_PROP")));
		add(datatype);
		add(new Label(BeanBoxStrings.getString("MINVALUE_PROP")));
		add(minValue);
		add(new Label(BeanBoxStrings.getString("MAXVALUE_PROP")));
		add(maxValue);
		add(new Label());
		add(apply);

		pen.addItemListener(this);
		apply.addActionListener(this);
	}

	public void setObject(Object bean) {
		chart = (Chart) bean;
		showPen();
	}

	/**
	 * Shows the settings of the selected pen.
	 */
	private void showPen() {
		int i = pen.getSelectedIndex();
		address.setText(chart.getAddress(i));
		station.setText(chart.getNetAddr(i));
		datatypeEditor.setValue(Short.valueOf(chart.getDatatype(i)));
		datatype.select(datatypeEditor.getAsText());
		minValue.setText(String.valueOf(chart.getMinValue(i)));
		maxValue.setText(String.valueOf(chart.getMaxValue(i)));
	}

	public void itemStateChanged(ItemEvent e) {
		showPen();
	}

	/**
	 * Apply: writes the fields to the selected pen. A variable name in the address sets the
	 * station and datatype from the variable, so the fields are shown again afterwards.
	 */
	public void actionPerformed(ActionEvent e) {
		int i = pen.getSelectedIndex();
		float min = Float.parseFloat(minValue.getText().trim());
		float max = Float.parseFloat(maxValue.getText().trim());
		chart.setNetAddr(i, station.getText());
		datatypeEditor.setAsText(datatype.getSelectedItem());
		chart.setDatatype(i, ((Short) datatypeEditor.getValue()).shortValue());
		chart.setAddress(i, address.getText());
		// Each limit is held on its side of the other, so the one moving away goes first.
		if (min > chart.getMaxValue(i)) {
			chart.setMaxValue(i, max);
			chart.setMinValue(i, min);
		} else {
			chart.setMinValue(i, min);
			chart.setMaxValue(i, max);
		}
		showPen();
		support.firePropertyChange(null, null, null);
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
		support.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		support.removePropertyChangeListener(l);
	}
}
