/*
 * Tests the digital and message indicators by driving a Plc test harness, reading the digital text
 * through reflection and comparing pixels of painted widgets. The harness connects widgets, sets
 * address values and, for the etg1010 variants, resolves variable names to a station and address.
 * The helpers share no state. textColor and assertDrawn rely on LampTest.paint to render a
 * component into an image. The last test checks the BeanInfo property lists and that settings kept
 * by Plc.copy match those set before.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import com.prinofen.vars.VarInfo;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.*;
import org.junit.Test;

/**
 * The digital and message indicators: PLC values shown as formatted text or as messages.
 */
public class DMIndicatorTest {

	/** Calls a private method of the display part that the Gui paints (its text). */
	static Object display(Object gui, Class guiClass, String method) throws Exception {
		// The field is looked up on the given Gui class itself, not on the indicator's runtime
		// class, so it must be declared there.
		Field f = guiClass.getDeclaredField("display");
		f.setAccessible(true);
		Object display = f.get(gui);
		// The method takes no arguments and is found on the display's own class; its result is
		// returned unconverted.
		Method m = display.getClass().getDeclaredMethod(method);
		m.setAccessible(true);
		return m.invoke(display);
	}

	static String shown(DIndicator d) throws Exception {
		return (String) display(d, DIndicatorGui.class, "formattedValue");
	}

	/** The pixels of the colour, cropped to their bounds, as rows of '#' and '.'. */
	static String ink(BufferedImage im, Color c) {
		Rectangle r = Plc.bounds(im, c);
		StringBuilder sb = new StringBuilder();
		// A newline follows each row. When Plc.bounds returns null the loop never runs and the
		// result is empty.
		for (int y = 0; r != null && y < r.height; y++, sb.append('\n'))
			for (int x = 0; x < r.width; x++)
				sb.append(im.getRGB(r.x + x, r.y + y) == c.getRGB() ? '#' : '.');
		return sb.toString();
	}

	/** The MIndicator, painted, draws the text: the ink of its message colour is that of the text in its message font. */
	static void assertDrawn(String text, MIndicator m) {
		// The text is drawn at (10, 40) here and at the widget's own place on the other image;
		// cropping both to their ink makes the comparison independent of position.
		BufferedImage im = new BufferedImage(300, 60, BufferedImage.TYPE_INT_ARGB);
		Graphics g = im.createGraphics();
		g.setColor(m.getMessageForeground());
		g.setFont(m.getMessageFont());
		g.drawString(text, 10, 40);
		g.dispose();
		assertEquals(text, ink(im, m.getMessageForeground()), ink(LampTest.paint(m), m.getMessageForeground()));
	}

	/** Paints the widget; the colour of its text is the first opaque pixel that is no background or border. */
	static Color textColor(Component c) {
		BufferedImage im = LampTest.paint(c);
		for (int y = 0; y < im.getHeight(); y++)
			for (int x = 0; x < im.getWidth(); x++) {
				int p = im.getRGB(x, y);
				// Pixels that are fully transparent, light gray or gray are skipped; the first
				// remaining one, row by row from the top, is returned.
				if (p >>> 24 != 0 && p != Color.lightGray.getRGB() && p != Color.gray.getRGB())
					return new Color(p);
			}
		return null;
	}

	@Test
	public void dIndicatorShowsPlcValueInEachFormat() throws Exception {
		Locale.setDefault(Locale.US);
		DIndicator d = new DIndicator();
		d.setAddress("%MW10");
		Plc plc = new Plc();
		plc.connect(d);
		// 0x4142 is 16706, which the US locale set above shows as "16,706" in decimal and as
		// "4142" in the next format.
		plc.set("%MW10", 0x4142);
		FormatEditor fmt = new FormatEditor();
		// decimal is formatted by the display, the other formats by the host's formatter
		String[] texts = {"16,706", "4142"};
		for (int i = 0; i < texts.length; i++) {
			fmt.setAsText(fmt.getTags()[i]);
			d.setFormat((Integer) fmt.getValue());
			assertEquals(fmt.getTags()[i], texts[i], shown(d));
		}
		// With maxValue 1000, the PLC value 250 shows as 25.0 with one decimal, while getPlcValue
		// still returns the unscaled 250.
		d.setFormat(2);
		d.setPrecision(1);
		d.setMaxValue(1000);
		plc.set("%MW10", 250);
		assertEquals("25.0", shown(d));
		assertEquals(250.0, d.getPlcValue(), 0);
	}

	@Test
	public void dIndicatorColoursTextAtLimitsWithDeadband() {
		DIndicator d = new DIndicator();
		d.setAddress("%MW10");
		d.setSize(150, 60);
		d.setLimitHiHi(90);
		d.setLimitHi(80);
		d.setDeadband(5);
		Plc plc = new Plc();
		plc.connect(d);
		// The deadband of 5 holds a colour until the value falls below a limit minus 5. 88 stays
		// red because it is above 90 - 5 = 85; 84 is below 85, so it drops to yellow; 50 is below
		// 80 - 5 = 75 and turns black.
		int[] values = {50, 85, 95, 88, 84, 50};
		Color[] colors = {Color.black, Color.yellow, Color.red, Color.red, Color.yellow, Color.black};
		for (int i = 0; i < values.length; i++) {
			plc.set("%MW10", values[i]);
			assertEquals("value " + values[i], colors[i], textColor(d));
		}
	}

	@Test
	public void mIndicatorShowsMessageOfPlcValue() throws Exception {
		MIndicator m = new MIndicator();
		m.setAddress("%MW20");
		m.setSize(200, 40);
		m.setMessageForeground(Color.magenta);
		Plc plc = new Plc();
		plc.connect(m);
		m.setChoices(new Choices(new long[] {0, 1, 2}, new String[] {"Stopped", "Running", "Fault"}));
		plc.set("%MW20", 1);
		assertDrawn("Running", m);
		// 7 has no message in the choices, so the value itself is drawn in angle brackets.
		plc.set("%MW20", 7);
		assertDrawn("<7>", m);
		// No new value is set: replacing the choices alone redraws the held value 7 with its new
		// message.
		m.setChoices(new Choices(new long[] {7}, new String[] {"Overload"}));
		assertDrawn("Overload", m);
	}

	@Test
	public void etg1010VariantsResolveSymbolsToStationAndAddress() throws Exception {
		Plc plc = new Plc();
		plc.lookup.add(new VarInfo("Level", "%MW30", (short) 3, "PLC2", (short) 0, true));
		com.prinofen.widgets_etg1010.DIndicator d = new com.prinofen.widgets_etg1010.DIndicator();
		com.prinofen.widgets_etg1010.MIndicator m = new com.prinofen.widgets_etg1010.MIndicator();
		// Both variants share one harness and one lookup entry, so the name "Level" resolves the
		// same way for each.
		plc.connect(d, m);
		Plc.assertResolves(d, "Level", "PLC2", 3, "%MW30");
		m.setAddress("Level");
		assertEquals("PLC2", m.getStation());
		assertEquals("%MW30", m.getAddress());
		// The value is written on the server under the resolved station and address, then polled,
		// to show that both widgets read from that station.
		plc.comm.getServer().set("PLC2", "%MW30", 2);
		plc.comm.poll();
		assertEquals("2", shown(d));
		m.setSize(200, 40);
		assertDrawn("<2>", m);
	}

	/** The property names of the class, once its BeanInfo gives both colour icons. */
	static List<String> names(Class c) throws Exception {
		BeanInfo bi = Introspector.getBeanInfo(c);
		// Both colour icons must be present before any property names are returned.
		assertNotNull(bi.getIcon(BeanInfo.ICON_COLOR_16x16));
		assertNotNull(bi.getIcon(BeanInfo.ICON_COLOR_32x32));
		return Plc.names(c);
	}

	@Test
	public void beanInfosListPropertiesAndSettingsSurviveSerialization() throws Exception {
		List<String> basic = Arrays.asList("name", "status", "errorStatus", "address", "datatype", "background",
				"label", "labelColor", "labelFont", "borderWidth", "borderColor");
		List<String> dProps = Arrays.asList("format", "precision", "valueBackground", "valueForeground", "valueFont",
				"units", "maximum", "minimum", "maxValue", "minValue", "limitHiHi", "colorHiHi", "limitHi", "colorHi",
				"limitLo", "colorLo", "limitLoLo", "colorLoLo", "deadband", "plcValue");
		List<String> mProps = Arrays.asList("choices", "messageBackground", "messageForeground", "messageFont", "plcValue");
		for (Class c : new Class[] {DIndicator.class, com.prinofen.widgets_etg1010.DIndicator.class}) {
			assertTrue(c.getName(), names(c).containsAll(basic));
			assertTrue(c.getName(), names(c).containsAll(dProps));
		}
		for (Class c : new Class[] {MIndicator.class, com.prinofen.widgets_etg1010.MIndicator.class}) {
			assertTrue(c.getName(), names(c).containsAll(basic));
			assertTrue(c.getName(), names(c).containsAll(mProps));
		}
		// Only the etg1010 variants are required to list a station.
		assertTrue(names(com.prinofen.widgets_etg1010.DIndicator.class).contains("station"));
		assertTrue(names(com.prinofen.widgets_etg1010.MIndicator.class).contains("station"));

		DIndicator d = new DIndicator();
		d.setLabel("Tank");
		d.setFormat(3);
		d.setUnits("l");
		d.setLimitHi(70);
		d.setColorHi(Color.orange);
		d.setDeadband(4);
		d.setAddress("%MW40");
		d = (DIndicator) Plc.copy(d);
		assertEquals("Tank", d.getLabel());
		assertEquals(3, d.getFormat());
		assertEquals("l", d.getUnits());
		assertEquals(70, d.getLimitHi(), 0);
		assertEquals(Color.orange, d.getColorHi());
		assertEquals(4, d.getDeadband());
		assertEquals("%MW40", d.getAddress());

		MIndicator m = new MIndicator();
		m.setChoices(new Choices(new long[] {5}, new String[] {"Five"}));
		m.setMessageForeground(Color.blue);
		m.setBorderWidth(2);
		m = (MIndicator) Plc.copy(m);
		assertEquals(new Choices(new long[] {5}, new String[] {"Five"}), m.getChoices());
		assertEquals(Color.blue, m.getMessageForeground());
		assertEquals(2, m.getBorderWidth());
	}
}
