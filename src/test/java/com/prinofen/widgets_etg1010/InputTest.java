/*
 * For each of the six etg1010 sliders and selectors, checks that the name "Level" from the lookup
 * resolves to station st2, datatype 4 and %MD20. It then checks that a user move is written to
 * that variable on the server, and that a polled server value is followed. Last, the bean's
 * BeanInfo must have the station and address descriptors at the Util indexes.
 */
package com.prinofen.widgets_etg1010;

import static org.junit.Assert.*;

import com.prinofen.factorycast.Server;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarInfo;
import com.prinofen.widgets.Plc;
import com.prinofen.widgets.SelectorGui;
import com.prinofen.widgets.SliderGui;

import java.awt.event.AdjustmentListener;
import java.awt.event.ItemListener;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import org.junit.Test;

/**
 * The etg1010 sliders and selectors resolve a symbolic name into station, datatype and address,
 * then write to and follow that variable.
 */
public class InputTest {
	@Test
	public void symbolicAddressSetsStationDatatypeAndAddress() throws Exception {
		Object[] beans = {new HSlider(), new VSlider(), new RSlider(), new HSelector(), new VSelector(), new RSelector()};
		for (Object bean : beans) {
			// Each bean gets its own Plc, so lookup entries and server values from one bean do not
			// carry over to the next.
			Plc plc = new Plc();
			plc.lookup.add(new VarInfo("Level", "%MD20", (short) 4, "st2", (short) 0, true));
			plc.connect((GraphicalObject) bean);
			Class<?> c = bean.getClass();
			Plc.assertResolves(bean, "Level", "st2", 4, "%MD20");

			// a user move, as the Gui reports it, and a PLC value
			Server server = plc.comm.getServer();
			if (bean instanceof SliderGui) {
				SliderGui s = (SliderGui) bean;
				s.setValue(40);
				((AdjustmentListener) bean).adjustmentValueChanged(null);
				assertEquals(c.getName(), 40L, server.get("st2", "%MD20", 1)[0]);
				server.set("st2", "%MD20", 70);
				// The server value reaches the bean only after poll, so the assertion must come
				// after it.
				plc.comm.poll();
				assertEquals(c.getName(), 70f, s.getValue(), 0.001f);
			} else {
				SelectorGui s = (SelectorGui) bean;
				// Here index 1 is written as the value 1, and 0 read back selects the value 0.
				s.setSelection(1);
				((ItemListener) bean).itemStateChanged(null);
				assertEquals(c.getName(), 1L, server.get("st2", "%MD20", 1)[0]);
				server.set("st2", "%MD20", 0);
				plc.comm.poll();
				assertEquals(c.getName(), 0L, s.getSelectedValue());
			}

			// The BeanInfo is found by appending "BeanInfo" to the bean's class name, and it is
			// instantiated by reflection.
			PropertyDescriptor[] pd = ((BeanInfo) Class.forName(c.getName() + "BeanInfo").newInstance()).getPropertyDescriptors();
			assertEquals("station", pd[Util.STATION_INDEX].getName());
			assertEquals("address", pd[Util.ADDRESS_INDEX].getName());
		}
	}
}
