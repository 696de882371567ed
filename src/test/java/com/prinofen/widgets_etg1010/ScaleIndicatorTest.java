package com.prinofen.widgets_etg1010;

import static org.junit.Assert.*;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarInfo;
import com.prinofen.widgets.Plc;

import org.junit.Test;

/**
 * The etg1010 scale indicators and bargraphs resolve a symbolic name into station, datatype and
 * address, and then follow that variable.
 */
public class ScaleIndicatorTest {
	@Test
	public void symbolicAddressSetsStationDatatypeAndAddress() throws Exception {
		Object[] beans = {new Meter(), new HIndicator(), new VIndicator(), new ExtBargraph(), new ExtBargraphCarre(), new ExtBargraphStrie()};
		for (Object bean : beans) {
			Plc plc = new Plc();
			plc.lookup.add(new VarInfo("Flow", "%MF20", (short) 6, "st2", (short) 0, true));
			plc.connect((GraphicalObject) bean);
			Class<?> c = bean.getClass();
			c.getMethod("setAddress", String.class).invoke(bean, "Flow");
			assertEquals(c.getName(), "st2", c.getMethod("getStation").invoke(bean));
			assertEquals((short) 6, c.getMethod("getDatatype").invoke(bean));
			assertEquals("%MF20", c.getMethod("getAddress").invoke(bean));

			plc.comm.getServer().set("st2", "%MF20", 12.5f);
			plc.comm.poll();
			assertEquals(c.getName(), 12.5f, (Float) c.getMethod("getValue").invoke(bean), 0.001f);
		}
	}
}
