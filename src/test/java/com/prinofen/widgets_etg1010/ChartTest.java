package com.prinofen.widgets_etg1010;

import static org.junit.Assert.*;

import com.prinofen.vars.VarInfo;
import com.prinofen.widgets.Plc;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Test;

/**
 * The trend chart: its pens plot PLC values on the chart range, it runs with the comm bean, the
 * customizer sets the pens' links, and a saved chart loads again.
 */
public class ChartTest {
	private final Plc plc = new Plc();
	private final Frame frame = new Frame();

	@After
	public void dispose() {
		plc.comm.stop();
		frame.dispose();
	}

	/** The chart in a displayable frame, so it draws its offscreen plot. */
	private Chart shown(Chart chart) {
		frame.setLayout(null);
		frame.add(chart);
		frame.addNotify();
		chart.setBounds(0, 0, 300, 200);
		return chart;
	}

	private static BufferedImage draw(Chart chart) {
		return Plc.draw(chart, 300, 200);
	}

	/** The area of the plot: the pixels in the chart background colour (white). */
	private static Rectangle plot(BufferedImage im) {
		return Plc.bounds(im, Color.white);
	}

	/** The rows in the plot's newest column drawn in the colour, top first. */
	private static List<Integer> rows(BufferedImage im, Rectangle plot, Color c) {
		List<Integer> ys = new ArrayList<Integer>();
		int x = plot.x + plot.width - 1;
		for (int y = plot.y; y < plot.y + plot.height; y++)
			if (im.getRGB(x, y) == c.getRGB())
				ys.add(y);
		return ys;
	}

	@Test
	public void activePensPlotPlcValuesMappedOntoChartRange() {
		Chart chart = shown(new Chart());
		Rectangle plot = plot(draw(chart));
		chart.setPenColor(0, Color.magenta);
		chart.setAddress(0, "%MW10");
		chart.setMaxValue(0, 1000);
		plc.connect(chart);

		// the trace rises from the pen's first point, 0, to the PLC value
		plc.set("%MW10", 250);
		int bottom = plot.y + plot.height - 1;
		assertEquals(Integer.valueOf(bottom - (int) (0.25f * (plot.height - 1))), rows(draw(chart), plot, Color.magenta).get(0));

		// the PLC minimum lands on the bottom row, values beyond maxValue stop at the top; a reset
		// plots the pen again at its value with no line from the old trace
		plc.set("%MW10", 0);
		chart.resetChart();
		assertEquals(Arrays.asList(bottom), rows(draw(chart), plot, Color.magenta));
		plc.set("%MW10", 2000);
		assertEquals(Integer.valueOf(plot.y), rows(draw(chart), plot, Color.magenta).get(0));

		// a pen whose address is cleared is no longer plotted when the chart redraws the pens
		chart.setAddress(1, "%MW12");
		plc.set("%MW12", 50);
		assertEquals(1, rows(draw(chart), plot, Color.red).size());
		// editing another pen leaves the steady traces running on
		chart.setAddress(2, "%MW14");
		BufferedImage steady = draw(chart);
		assertEquals(Arrays.asList(plot.y), rows(steady, plot, Color.magenta));
		assertEquals(1, rows(steady, plot, Color.red).size());
		chart.setAddress(1, "");
		assertFalse(chart.isPenActive(1));
		chart.setMaximum(100);
		BufferedImage im = draw(chart);
		assertEquals(0, rows(im, plot, Color.red).size());
		assertEquals(Arrays.asList(plot.y), rows(im, plot, Color.magenta));
	}

	private static int plotThreads() {
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement e : stack)
				if (e.getClassName().equals("com.prinofen.widgets.HChart") && e.getMethodName().equals("run"))
					n++;
		return n;
	}

	private static boolean plotThreadRunning() {
		return plotThreads() > 0;
	}

	private static boolean waitFor(boolean running) throws InterruptedException {
		for (int i = 0; i < 40 && plotThreadRunning() != running; i++)
			Thread.sleep(50);
		return plotThreadRunning();
	}

	@Test
	public void chartRunsWhileCommBeanStarted() throws Exception {
		Chart chart = new Chart();
		plc.connect(chart);
		assertFalse(plotThreadRunning());
		plc.comm.start();
		assertTrue(waitFor(true));
		// a stop straight followed by a start leaves one thread plotting
		chart.stop();
		chart.start();
		Thread.sleep(300);
		assertEquals(1, plotThreads());
		plc.comm.stop();
		assertFalse(waitFor(false));

		// a chart detached from the bean no longer follows it
		chart.serverChanged(new com.prinofen.factorycast.ServerChangeEvent(this, null, null));
		plc.comm.start();
		Thread.sleep(200);
		assertFalse(plotThreadRunning());
	}

	@Test
	public void customizerSetsPenLinks() throws Exception {
		plc.lookup.add(new VarInfo("Flow", "%MF4", (short) 6, "st2", (short) 0, true));
		Chart chart = shown(new Chart());
		plc.connect(chart);
		BeanInfo bi = Introspector.getBeanInfo(Chart.class);
		ChartCustomizer c = (ChartCustomizer) bi.getBeanDescriptor().getCustomizerClass().getDeclaredConstructor().newInstance();
		c.setObject(chart);
		List<Object> changes = new ArrayList<Object>();
		c.addPropertyChangeListener(e -> changes.add(e));

		c.pen.select(2);
		c.itemStateChanged(new ItemEvent(c.pen, ItemEvent.ITEM_STATE_CHANGED, "2", ItemEvent.SELECTED));
		assertEquals("", c.address.getText());
		c.address.setText("Flow");
		c.minValue.setText("0");
		c.maxValue.setText("50");
		c.apply.dispatchEvent(new ActionEvent(c.apply, ActionEvent.ACTION_PERFORMED, "Apply"));

		// the variable name gives the pen its station, datatype and address
		assertEquals("%MF4", chart.getAddress(2));
		assertEquals("st2", chart.getNetAddr(2));
		assertEquals(6, chart.getDatatype(2));
		assertEquals(50f, chart.getMaxValue(2), 0f);
		assertEquals("st2", c.station.getText());
		assertEquals("REAL", c.datatype.getSelectedItem());
		assertEquals(1, changes.size());

		// a new range above the old one is taken whole
		c.minValue.setText("60");
		c.maxValue.setText("80");
		c.apply.dispatchEvent(new ActionEvent(c.apply, ActionEvent.ACTION_PERFORMED, "Apply"));
		assertEquals(60f, chart.getMinValue(2), 0f);
		assertEquals(80f, chart.getMaxValue(2), 0f);

		// the pen now plots that PLC variable
		Rectangle plot = plot(draw(chart));
		chart.setPenColor(2, Color.magenta);
		plc.comm.getServer().set("st2", "%MF4", 80f);
		plc.comm.poll();
		assertEquals(Arrays.asList(plot.y), rows(draw(chart), plot, Color.magenta));
	}

	@Test
	public void savedChartLoadsWithItsSettingsAndFullPropertyList() throws Exception {
		Chart chart = new Chart();
		chart.setLabel("Tank");
		chart.setUpdateInterval(2000);
		chart.setGridDivisions(4);
		chart.setPenColor(3, Color.magenta);
		chart.setMaximum(200);
		chart.setAddress(0, "%MW10");
		chart.setMinValue(0, 10);
		chart.setMaxValue(0, 20);

		Chart loaded = (Chart) Plc.copy(chart);
		assertEquals("Tank", loaded.getLabel());
		assertEquals(2000, loaded.getUpdateInterval());
		assertEquals(4, loaded.getGridDivisions());
		assertEquals(Color.magenta, loaded.getPenColor(3));
		assertEquals(200f, loaded.getMaximum(), 0f);
		assertEquals("%MW10", loaded.getAddress(0));
		assertEquals(10f, loaded.getMinValue(0), 0f);
		assertTrue(loaded.isPenActive(0));

		// the loaded chart plots again once the host hands it the comm bean (no grid: all the
		// plot is white)
		shown(loaded).setPenColor(0, Color.blue);
		loaded.setGridDivisions(0);
		Rectangle plot = plot(draw(loaded));
		plc.connect(loaded);
		plc.set("%MW10", 20);
		assertEquals(Arrays.asList(plot.y), rows(draw(loaded), plot, Color.blue));

		BeanInfo bi = Introspector.getBeanInfo(Chart.class);
		assertEquals(ChartCustomizer.class, bi.getBeanDescriptor().getCustomizerClass());
		assertNotNull(bi.getIcon(BeanInfo.ICON_COLOR_16x16));
		assertNotNull(bi.getIcon(BeanInfo.ICON_COLOR_32x32));
		assertNotNull(bi.getMethodDescriptors());
		List<String> names = Plc.names(Chart.class);
		Collections.sort(names);
		assertEquals(new TreeSet<String>(Arrays.asList("name", "status", "errorStatus", "background", "label", "labelColor", "labelFont",
				"majorTics", "minorTics", "scaleColor", "scaleFont", "precision", "maximum", "minimum",
				"updateInterval", "gridDivisions", "gridColor", "chartBackground", "penColor",
				"netAddr", "address", "datatype", "maxValue", "minValue", "borderWidth", "borderColor")).toString(), names.toString());
	}
}
