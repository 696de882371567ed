/*
 * Tests the scale indicators and bitmap bargraphs: each one is connected to a test PLC, a raw
 * value is set, and the widget is drawn so pixels can be checked at points computed from its scale
 * or bar box. Raw values are mapped from 0..maxValue onto the 0..100 display range, and colour
 * zones follow the limits, with a deadband for HIndicator. A read error is checked through
 * errorStatus and the static GdeTopPanel.bWidgeterror flag, which is cleared after every test. The
 * last test checks the BeanInfo groups and serialization for each widget.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.Plc.draw;
import static org.junit.Assert.*;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/**
 * The scale indicators (Meter, HIndicator, VIndicator) and the bitmap bargraphs follow PLC values
 * as the runtime joins them, and draw range, value and limit zones.
 */
public class ScaleIndicatorTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own PLC.
	 */
	private final Plc plc = new Plc();

	@After
	public void noWidgetError() {
		// Clears the static flag so an error display set in one test cannot affect later ones.
		GdeTopPanel.bWidgeterror = false;
	}

	static Color at(BufferedImage im, double x, double y) {
		// Casting to int truncates, and new Color(int) ignores alpha, so pixels compare equal to
		// opaque colours.
		return new Color(im.getRGB((int) x, (int) y));
	}

	/** The pixel at a radius and a value's angle on the meter's dial (sweep 160, range 0..100). */
	static Color onDial(BufferedImage im, MeterGui m, double r, float v) {
		// Value 100 lies at 10° and value 0 at 170°; for v = 25 the angle is 10 + 160 × 0.75 =
		// 130°, and y is subtracted because image rows grow downward.
		double a = Math.toRadians(10 + 160 * (100 - v) / 100);
		return at(im, m.scale.getCenterX() + r * Math.cos(a), m.scale.getCenterY() - r * Math.sin(a));
	}

	@Test
	public void meterShowsPlcRangeOnDialWithLimitZones() {
		Meter m = new Meter();
		m.setAddress("%MW10");
		m.setMaxValue(1000);
		m.setLimitHiHi(80);
		m.setColorHiHi(Color.magenta);
		m.setDialColor(Color.white);
		m.setPointerType(MeterPointer.HAND);
		plc.connect(m);
		// 250 of maxValue 1000 maps to 25 on the 0..100 range.
		plc.set("%MW10", 250);
		assertEquals(25f, m.getValue(), 0.001f);

		BufferedImage im = draw(m, 200, 150);
		// The zone colours are sampled 6 pixels inside the dial's inner radius.
		double band = m.scale.getInnerRadius() - 6;
		assertEquals(Color.blue, onDial(im, m, m.scale.getInnerRadius() / 2, 25));
		// 90 is above limitHiHi 80, so magenta shows there, while 50 shows the white dial.
		assertEquals(Color.magenta, onDial(im, m, band, 90));
		assertEquals(Color.white, onDial(im, m, band, 50));

		// beyond maxValue the needle stops at the end of the dial
		plc.set("%MW10", 2000);
		assertEquals(100f, m.getValue(), 0f);
	}

	@Test
	public void hIndicatorBarFollowsValueAndLimitColourWithDeadband() {
		HIndicator h = new HIndicator();
		h.setAddress("%MW10");
		h.setMaxValue(200);
		h.setLimitHi(60);
		h.setColorHi(Color.orange);
		h.setDeadband(10);
		plc.connect(h);
		// 100 of maxValue 200 is 50 %, so the blue bar ends between 45 % and 55 % of the box
		// width.
		plc.set("%MW10", 100);
		BufferedImage im = draw(h, 220, 90);
		Rectangle b = h.bar.box;
		assertEquals(Color.blue, at(im, b.x + b.width * 0.45, b.y + 2));
		assertEquals(Color.white, at(im, b.x + b.width * 0.55, b.y + 2));

		// 130 maps to 65, above limitHi 60, so the bar turns orange.
		plc.set("%MW10", 130);
		assertEquals(Color.orange, at(draw(h, 220, 90), b.x + 2, b.y + 2));
		// back below the limit, but by less than the deadband (10 % of 0..100)
		plc.set("%MW10", 116);
		// 116 maps to 58, only 2 below the limit, so the colour holds; at 100, which maps to 50
		// (limit minus deadband), it turns blue.
		assertEquals(Color.orange, at(draw(h, 220, 90), b.x + 2, b.y + 2));
		plc.set("%MW10", 100);
		assertEquals(Color.blue, at(draw(h, 220, 90), b.x + 2, b.y + 2));
	}

	@Test
	public void vIndicatorBarGrowsUpwardInItsZoneColour() {
		VIndicator v = new VIndicator();
		v.setAddress("%MW10");
		v.setLimitLoLo(20);
		v.setColorLoLo(Color.red);
		plc.connect(v);
		// 10 is below limitLoLo 20, so the bar is red; it fills from the bottom up to 90 % of the
		// box height.
		plc.set("%MW10", 10);
		BufferedImage im = draw(v, 90, 200);
		Rectangle b = v.bar.box;
		assertEquals(Color.red, at(im, b.x + b.width / 2, b.y + b.height * 0.95));
		assertEquals(Color.white, at(im, b.x + b.width / 2, b.y + b.height * 0.85));
	}

	/**
	 * The bar of a bitmap bargraph fills to the fraction of the PLC value: half the range reaches
	 * partY but not fullY. A read error shows the error image instead.
	 */
	private void bargraph(ExtBargraph g, double barX, double partY, double fullY) {
		g.setAddress("%MW10");
		g.setMaxValue(4000);
		plc.connect(g);
		// 2000 of maxValue 4000 gives 50.
		plc.set("%MW10", 2000);
		assertEquals(50f, g.getValue(), 0f);
		BufferedImage im = draw(g, 90, 200);
		Rectangle b = g.bar.box;
		assertEquals(g.getClass().getName(), Color.blue, at(im, b.x + b.width * barX, b.y + b.height * partY));
		assertNotEquals(g.getClass().getName(), Color.blue, at(im, b.x + b.width * barX, b.y + b.height * fullY));

		// With the address "bad", the next poll makes the widget report errorStatus.
		g.setAddress("bad");
		plc.set("%MW10", 0);
		assertTrue(g.isErrorStatus());
		// With the flag set, the bar is no longer drawn blue at partY.
		GdeTopPanel.bWidgeterror = true;
		assertNotEquals(Color.blue, at(draw(g, 90, 200), b.x + b.width * barX, b.y + b.height * partY));
		GdeTopPanel.bWidgeterror = false;
	}

	@Test
	public void bargraphsFollowPlcValueAndShowReadErrors() {
		// Each bitmap puts its bar at a different place, so each widget takes its own sample
		// fractions.
		bargraph(new ExtBargraph(), 0.5, 0.6, 0.2);
		bargraph(new ExtBargraphCarre(), 0.5, 0.7, 0.3);
		bargraph(new ExtBargraphStrie(), 0.45, 0.75, 0.2);
	}

	@Test
	public void beanInfosListEveryGroupAndSettingsSurviveSaving() throws Exception {
		List<String> common = Arrays.asList("name", "status", "errorStatus", "address", "datatype", "background",
				"label", "labelColor", "labelFont", "maximum", "minimum", "maxValue", "minValue",
				"limitHiHi", "colorHiHi", "limitHi", "colorHi", "limitLo", "colorLo", "limitLoLo", "colorLoLo",
				"borderWidth", "borderColor", "plcValue");
		List<String> scale = Arrays.asList("majorTics", "minorTics", "scaleColor", "scaleFont", "precision");
		List<String> bar = Arrays.asList("barBackground", "barForeground", "deadband");
		// Each row holds a bean followed by lists of names that are added to common for that bean.
		Object[][] beans = {
			{new Meter(), scale, Arrays.asList("degSweep", "pointerType", "pointerColor", "dialColor")},
			{new HIndicator(), scale, bar, Arrays.asList("valueVisible", "valueFont")},
			{new VIndicator(), scale, bar},
			{new ExtBargraph(), bar},
			// the etg1010 square and striped bargraphs add the station to the widgets BeanInfos
			{new com.prinofen.widgets_etg1010.ExtBargraphCarre(), bar, Arrays.asList("station")},
			{new com.prinofen.widgets_etg1010.ExtBargraphStrie(), bar, Arrays.asList("station")}};
		for (Object[] row : beans) {
			IndicatorGui w = (IndicatorGui) row[0];
			List<String> names = Plc.names(w.getClass());
			List<String> expected = new ArrayList<String>(common);
			for (int i = 1; i < row.length; i++)
				expected.addAll((List<String>) row[i]);
			assertTrue(w.getClass() + " " + names, names.containsAll(expected));
			assertNotNull(w.getClass().getName(), Introspector.getBeanInfo(w.getClass()).getIcon(BeanInfo.ICON_COLOR_16x16));

			w.setLabel("Tank");
			w.setMaximum(50);
			w.setLimitHi(40);
			w.setColorHi(Color.cyan);
			// The settings are changed before copying so the copy's getters can be compared with
			// known values.
			w.setMajorTics(4);
			IndicatorGui r = (IndicatorGui) Plc.copy(w);
			assertEquals("Tank", r.getLabel());
			assertEquals(50f, r.getMaximum(), 0f);
			assertEquals(40f, r.getLimitHi(), 0f);
			assertEquals(Color.cyan, r.getColorHi());
			assertEquals(4, r.getMajorTics());
			// The copy must still paint at 200x200 after being reloaded.
			assertNotNull(draw(r, 200, 200));
		}
	}
}
