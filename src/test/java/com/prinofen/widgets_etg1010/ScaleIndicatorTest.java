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
			Plc.assertResolves(bean, "Flow", "st2", 6, "%MF20");

			plc.comm.getServer().set("st2", "%MF20", 12.5f);
			plc.comm.poll();
			assertEquals(bean.getClass().getName(), 12.5f, (Float) Plc.call(bean, "getValue"), 0.001f);
		}
	}
}
