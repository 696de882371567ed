/*
 * Checks the image and numeric-output widgets against a test PLC, judging each widget by the
 * pixels it paints or the memory it writes. GenericImage shows the bitmap chosen for the PLC
 * value, or the value itself when no choice matches. The choices editor parses value=label lines,
 * ExtStatic paints a bitmap with label and border, and DirectOutput scales a typed entry before
 * writing it. Each test sets properties first, then has Plc.connect give the widget the server and
 * run mode, then sets or reads memory. Further tests cover symbol resolution in the etg1010
 * variants and, for every bean, its BeanInfo and serialization.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.LampTest.*;
import static com.prinofen.widgets.Plc.call;
import static org.junit.Assert.*;

import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarInfo;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * Images chosen by the PLC value, the static picture, the direct numeric output, their station
 * variants, bean infos and saved settings.
 */
public class ImageOutputTest {

	/** A folder holding red.png, for the "name:path" bitmaps fetched through the BeanBox. */
	static String redFolder() throws Exception {
		// Each call makes a fresh temporary folder, and the caller appends its path after
		// "red.png:" to form a bitmap reference.
		File dir = Files.createTempDirectory("img").toFile();
		BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		// The 64 steps cover the 8x8 image row by row: column i % 8, row i / 8, so i = 13 sets
		// pixel (5, 1).
		for (int i = 0; i < 64; i++)
			red.setRGB(i % 8, i / 8, Color.red.getRGB());
		ImageIO.write(red, "png", new File(dir, "red.png"));
		return dir.getPath();
	}

	@Test
	public void genericImageShowsChoiceOfPlcValueOrTheValueCentred() throws Exception {
		GenericImage g = new GenericImage();
		g.setAddress("%MW10");
		g.setSize(100, 80);
		// Value 1 picks the red bitmap from the folder and value 2 picks "Bitmap.png"; the value 9
		// used later matches neither.
		g.setChoices(new Choices(new long[] {1, 2}, new String[] {"red.png:" + redFolder(), "Bitmap.png"}));
		Plc plc = new Plc();
		plc.connect(g);
		plc.set("%MW10", 1);
		// Pixel (50, 30) is near the middle of the 100x80 widget, so red there means the chosen
		// bitmap covers the centre.
		assertEquals(Color.red.getRGB(), paint(g).getRGB(50, 30));
		// With no choice for 9, the widget draws the number as text instead, in the black that
		// paint sets as the current colour.
		plc.set("%MW10", 9);
		BufferedImage im = paint(g);
		assertFalse(has(im, Color.red));
		// left starts past the right edge and right at 0, so if no black pixel is found right
		// stays below left and the next check fails.
		int left = 100, right = 0;
		// The scan skips a 4-pixel margin on three sides and everything from row 60 down.
		for (int y = 4; y < 60; y++)
			for (int x = 4; x < 96; x++)
				if (im.getRGB(x, y) == Color.black.getRGB()) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
		assertTrue("<9> drawn", right > left);
		// The midpoint of the black span must be within 3 pixels of column 50; for example, left
		// 46 and right 55 give 50.
		assertEquals("<9> centred", 50, (left + right) / 2, 3);
	}

	@Test
	public void choicesEditorReadsValueLabelLines() {
		MessageChoicesEditor ed = new MessageChoicesEditor();
		// One entry, 0=A, which the panel must list as a single line ending in a newline.
		ed.setValue(new Choices(new long[] {0}, new String[] {"A"}));
		ChoicesEditorPanel p = (ChoicesEditorPanel) ed.getCustomEditor();
		assertEquals("0=A\n", p.values.getText());
		// The blank line is skipped, the spaces around the first '=' are trimmed, and only the
		// first '=' splits, so "2 = Stop=2" becomes value 2 with label "Stop=2".
		p.values.setText("1=Run\n\n2 = Stop=2\n");
		// textValueChanged is how the panel takes its text into the editor's value; the test
		// passes null for the event.
		p.textValueChanged(null);
		assertEquals(new Choices(new long[] {1, 2}, new String[] {"Run", "Stop=2"}), ed.getValue());
		assertEquals("1=Run, 2=Stop=2", ed.getAsText());
		// setAsText takes comma-separated pairs.
		ed.setAsText("3=Jog,4=Off");
		assertEquals(new Choices(new long[] {3, 4}, new String[] {"Jog", "Off"}), ed.getValue());
		// A known value is set before the bad edits so the final check can see that it did not
		// change.
		ed.setAsText("1=Run, 2=Stop=2");
		// "x" is not a number and the later "2" has no '=', so neither text replaces the value.
		p.values.setText("1=Run\nx=Stop");
		p.textValueChanged(null);
		p.values.setText("1=Run\n2");
		p.textValueChanged(null);
		assertEquals("bad lines keep the value", "1=Run, 2=Stop=2", ed.getAsText());
	}

	@Test
	public void extStaticShowsBitmapLabelAndBorder() throws Exception {
		ExtStatic s = new ExtStatic();
		s.setSize(100, 80);
		s.setBitmap("red.png:" + redFolder());
		s.setLabel("Tank");
		s.setLabelColor(Color.blue);
		s.setBorderColor(Color.green);
		BufferedImage im = paint(s);
		// The red bitmap fills the centre, the blue label appears somewhere, and the green border
		// reaches pixel (1, 1).
		assertEquals(Color.red.getRGB(), im.getRGB(50, 30));
		assertTrue(has(im, Color.blue));
		assertEquals(Color.green.getRGB(), im.getRGB(1, 1));
	}

	@Test
	public void directOutputWritesScaledEntryInsideInputRange() throws Exception {
		DirectOutput d = new DirectOutput();
		d.setAddress("%MW20");
		// An entry may reach 10 but is accepted only up to 8; the test expects entry 5 to be
		// written as 500, which matches 5 × 1000 / 10.
		d.setMaximum(10);
		d.setMaxInputValue(8);
		d.setMaxValue(1000);
		d.setBounds(0, 0, 160, 60);
		// Adding the widget to a Frame and calling addNotify creates peers, so the inner field
		// gets a real size; this needs an AWT environment that is not headless.
		java.awt.Frame f = new java.awt.Frame();
		f.add(d);
		f.addNotify();
		assertTrue("the field is laid out once it has a peer", d.getComponent(0).getHeight() > 0);
		f.dispose();
		Plc plc = new Plc();
		plc.connect(d);
		// setText followed by textValueChanged is how the test simulates typing.
		d.setText("5");
		d.textValueChanged(null);
		assertTrue(d.isInputActionEnabled());
		d.actionPerformed(new ActionEvent(d, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(500, ((Number) plc.get("%MW20")).intValue());
		// "9" is above maxInputValue 8, "-1" is below the accepted range, and "x" is not a number;
		// each disables the action, so the press below must not write, and 500 remains.
		for (String bad : new String[] {"9", "-1", "x"}) {
			d.setText(bad);
			d.textValueChanged(null);
			assertFalse(bad, d.isInputActionEnabled());
			d.actionPerformed(new ActionEvent(d, ActionEvent.ACTION_PERFORMED, ""));
		}
		assertEquals(500, ((Number) plc.get("%MW20")).intValue());
	}

	@Test
	public void etg1010VariantsResolveSymbolToStationDatatypeAndAddress() throws Exception {
		Plc plc = new Plc();
		// Declares Pump at %MW40 with datatype 3 on station PLC2, writable.
		plc.lookup.add(new VarInfo("Pump", "%MW40", (short) 3, "PLC2", (short) 0, true));
		Object[] beans = {new com.prinofen.widgets_etg1010.IndicatorLight(), new com.prinofen.widgets_etg1010.ExtIndicatorLight(),
				new com.prinofen.widgets_etg1010.ExtValve(), new com.prinofen.widgets_etg1010.ExtPipe(),
				new com.prinofen.widgets_etg1010.ExtMotor(), new com.prinofen.widgets_etg1010.GenericImage(),
				new com.prinofen.widgets_etg1010.DirectOutput()};
		// Each bean is connected and then given the symbol name as its address; assertResolves
		// checks that it then reports PLC2, 3 and %MW40.
		for (Object b : beans) {
			plc.connect((GraphicalObject) b);
			Plc.assertResolves(b, "Pump", "PLC2", 3, "%MW40");
		}
		// The write goes straight to station PLC2, because Plc.set only writes the default station
		// "".
		plc.comm.getServer().set("PLC2", "%MW40", 2);
		plc.comm.poll();
		// beans[4] is the ExtMotor; after the poll it holds 2 read from PLC2, as a Long.
		assertEquals(2L, call(beans[4], "getPlcValue"));
		com.prinofen.widgets_etg1010.DirectOutput d = (com.prinofen.widgets_etg1010.DirectOutput) beans[6];
		d.setText("7");
		d.textValueChanged(null);
		d.actionPerformed(new ActionEvent(d, ActionEvent.ACTION_PERFORMED, ""));
		// The DirectOutput entry 7 arrives at PLC2 %MW40, with no scaling under its default
		// ranges.
		assertEquals(7, ((Number) plc.comm.getServer().get("PLC2", "%MW40", 1)[0]).intValue());
	}

	@Test
	public void beanInfosListEveryPropertyAndSettingsSurviveSerialization() throws Exception {
		String common = "name background label labelColor labelFont borderColor borderWidth ";
		String lamp = "address datatype plcValue onWord onWordForeground onWordFont offWord offWordForeground offWordFont ";
		// Each row pairs a bean with property names its BeanInfo must contain; containsAll below
		// allows extra properties.
		Object[][] cases = {
				{new IndicatorLight(), common + lamp + "onWordBackground offWordBackground flashInterval shape inputInverted"},
				{new ExtIndicatorLight(), common + lamp + "OnBitmap OffBitmap flashInterval inputInverted"},
				{new ExtValve(), common + lamp + "OnBitmap OffBitmap flashInterval inputInverted"},
				{new ExtPipe(), common + lamp + "OnBitmap OffBitmap"},
				{new ExtMotor(), common + lamp + "OnBitmap OffBitmap DefaultBitmap defaultWord defaultWordForeground defaultWordFont"},
				{new GenericImage(), common + "address datatype plcValue choices"},
				{new ExtStatic(), common + "bitmap"},
				{new DirectOutput(), common + "address datatype minimum maximum minValue maxValue minInputValue maxInputValue"},
				{new com.prinofen.widgets_etg1010.ExtMotor(), common + lamp + "DefaultBitmap station"}};
		for (Object[] c : cases) {
			Component bean = (Component) c[0];
			BeanInfo bi = Introspector.getBeanInfo(bean.getClass());
			String n = bean.getClass().getName();
			// A display name and both colour icons must be present for every bean.
			assertNotNull(n, bi.getBeanDescriptor().getDisplayName());
			assertNotNull(n, bi.getIcon(BeanInfo.ICON_COLOR_16x16));
			assertNotNull(n, bi.getIcon(BeanInfo.ICON_COLOR_32x32));
			Set<String> names = new HashSet<String>();
			for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
				names.add(pd.getName());
				// Every property that has an editor must render the bean's current value as
				// non-null text.
				PropertyEditor ed = pd.createPropertyEditor(bean);
				if (ed != null) {
					ed.setValue(pd.getReadMethod().invoke(bean));
					assertNotNull(n + "." + pd.getName(), ed.getAsText());
				}
			}
			assertTrue(n + " " + names, names.containsAll(Arrays.asList(((String) c[1]).split(" "))));

			// name, label and border width are changed before copying so the comparison covers
			// edited values; reflection is used because the beans share no type declaring these
			// setters.
			bean.setName("w1");
			call(bean, "setLabel", "Tank 1");
			call(bean, "setBorderWidth", 2);
			Object copy = Plc.copy(bean);
			// After a save and reload, every listed property must read equal on the copy.
			for (PropertyDescriptor pd : bi.getPropertyDescriptors())
				assertEquals(n + "." + pd.getName(), pd.getReadMethod().invoke(bean), pd.getReadMethod().invoke(copy));
		}
	}
}
