/*
 * Tests the indicator lamps and bitmap equipment widgets: each one is wired to a test PLC, a bit
 * or word is set, and the painted image is searched for the colours the test gave to the on, off
 * and default looks. The paint and has helpers are shared with other test classes. Flashing is
 * checked with shows, which repaints until a colour appears or disappears, so the timing need not
 * be exact.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/**
 * Lamps and equipment pictures: on/off (or three) states from a PLC value, shown by colours,
 * words and bitmaps, with inversion and flashing.
 */
public class LampTest {

	/** Paints the widget as the AWT would, with its foreground as the current colour. */
	static BufferedImage paint(Component c) {
		// BufferedImage rejects a zero width or height, so a widget must be sized before it is
		// painted.
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = im.createGraphics();
		// Text drawn without its own colour comes out black, and ImageOutputTest relies on this.
		g.setColor(Color.black);
		c.paint(g);
		g.dispose();
		return im;
	}

	/**
	 * Compares exact ARGB values, so blended edge pixels and transparent pixels never match an
	 * opaque colour.
	 */
	static boolean has(BufferedImage im, Color c) {
		for (int y = 0; y < im.getHeight(); y++)
			for (int x = 0; x < im.getWidth(); x++)
				if (im.getRGB(x, y) == c.getRGB())
					return true;
		return false;
	}

	/** Paints the widget for up to 3 s until the colour is (or is no longer) shown. */
	static boolean shows(Component c, Color col, boolean wanted) throws Exception {
		// Repaints every 20 ms for up to 3000 ms and returns true at the first image where the
		// colour's presence equals wanted; a 200 ms flash gives many chances.
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20))
			if (has(paint(c), col) == wanted)
				return true;
		return false;
	}

	/** Sets blue on and yellow off words on a bitmap lamp. */
	static void words(ExtValveGui w) {
		// The size must be set before painting.
		w.setSize(100, 80);
		w.setOnWord("ON");
		w.setOnWordForeground(Color.blue);
		w.setOffWord("OFF");
		w.setOffWordForeground(Color.yellow);
	}

	/**
	 * Expects blue for the on word and yellow for the off word: value 1 must show only blue and
	 * value 0 only yellow.
	 */
	static void assertOnOff(Component w, Plc plc, String address) {
		plc.set(address, 1);
		assertTrue(has(paint(w), Color.blue));
		assertFalse(has(paint(w), Color.yellow));
		plc.set(address, 0);
		assertTrue(has(paint(w), Color.yellow));
		assertFalse(has(paint(w), Color.blue));
	}

	@Test
	public void indicatorLightShowsPlcBitWithShapeWordsInversionAndFlashing() throws Exception {
		IndicatorLight l = new IndicatorLight();
		l.setAddress("%M1");
		l.setSize(100, 60);
		l.setOnWordBackground(Color.green);
		l.setOffWordBackground(Color.red);
		l.setOnWord("RUN");
		l.setOnWordForeground(Color.blue);
		Plc plc = new Plc();
		plc.connect(l);
		plc.set("%M1", 1);
		BufferedImage im = paint(l);
		// (25, 22) lies inside the lamp shape, and (5, 5) is near the corner, which the default
		// shape also fills green.
		assertEquals(Color.green.getRGB(), im.getRGB(25, 22));
		assertEquals(Color.green.getRGB(), im.getRGB(5, 5));
		assertTrue(has(im, Color.blue));
		plc.set("%M1", 0);
		assertEquals(Color.red.getRGB(), paint(l).getRGB(25, 22));
		// Inversion makes value 0 count as lit, so the lamp turns green again.
		l.setInputInverted(true);
		assertEquals(Color.green.getRGB(), paint(l).getRGB(25, 22));
		// The oval leaves corner (5, 5) outside the lamp but keeps (25, 22) inside it.
		l.setShape(IndicatorLightGui.OVAL_SHAPE);
		im = paint(l);
		assertEquals(Color.green.getRGB(), im.getRGB(25, 22));
		assertNotEquals(Color.green.getRGB(), im.getRGB(5, 5));
		// While lit, a 200 ms interval alternates the red unlit look with the green lit look.
		l.setFlashInterval(200);
		assertTrue("flashes to the unlit look", shows(l, Color.red, true));
		assertTrue("and back", shows(l, Color.green, true));
		// An interval of 0 ends the flashing; the last paint must still succeed afterwards.
		l.setFlashInterval(0);
		paint(l);
	}

	@Test
	public void extIndicatorLightShowsWordsAndAnInvertedLitLampFlashes() throws Exception {
		final AtomicInteger repaints = new AtomicInteger();
		// Counting repaint calls instead of repainting shows the flasher at work without a screen.
		ExtIndicatorLight l = new ExtIndicatorLight() {
			public void repaint() {
				repaints.incrementAndGet();
			}
		};
		l.setAddress("%M2");
		l.setSize(100, 80);
		l.setOnWord("ON");
		l.setOnWordForeground(Color.blue);
		l.setOffWord("OFF");
		l.setOffWordForeground(Color.yellow);
		Plc plc = new Plc();
		plc.connect(l);
		assertOnOff(l, plc, "%M2");
		l.setInputInverted(true);
		assertTrue(has(paint(l), Color.blue));
		l.setFlashInterval(200);
		paint(l);
		// The count is reset after the setup paint so that only repaints during the 700 ms wait
		// are counted.
		repaints.set(0);
		Thread.sleep(700);
		// Flashing is stopped before the assertion so it does not outlive the test.
		l.stopFlasher();
		assertTrue("the flasher repaints the lit lamp", repaints.get() > 0);
	}

	@Test
	public void extValveShowsPlcBitInvertedAndFlashesItsWord() throws Exception {
		ExtValve v = new ExtValve();
		v.setAddress("%M3");
		words(v);
		Plc plc = new Plc();
		plc.connect(v);
		assertOnOff(v, plc, "%M3");
		v.setInputInverted(true);
		assertTrue(has(paint(v), Color.blue));
		v.setFlashInterval(200);
		// The lit blue word must vanish and then return.
		assertTrue("the lit word flashes", shows(v, Color.blue, false));
		assertTrue(shows(v, Color.blue, true));
		v.setFlashInterval(0);
		paint(v);
	}

	@Test
	public void extPipeShowsPlcBit() {
		ExtPipe p = new ExtPipe();
		p.setAddress("%M4");
		words(p);
		Plc plc = new Plc();
		plc.connect(p);
		assertOnOff(p, plc, "%M4");
	}

	@Test
	public void extMotorShowsOffOnOrDefaultState() {
		ExtMotor m = new ExtMotor();
		m.setAddress("%MW5");
		m.setSize(100, 80);
		m.setOffWord("OFF");
		m.setOffWordForeground(Color.yellow);
		m.setOnWord("ON");
		m.setOnWordForeground(Color.blue);
		m.setDefaultWord("FAULT");
		m.setDefaultWordForeground(Color.magenta);
		Plc plc = new Plc();
		plc.connect(m);
		// Colours are listed in the order of the values: 0 gives the yellow off word, 1 the blue
		// on word, and 2 the magenta default word.
		Color[] colors = {Color.yellow, Color.blue, Color.magenta};
		int[] values = {0, 1, 2};
		for (int i = 0; i < values.length; i++) {
			plc.set("%MW5", values[i]);
			BufferedImage im = paint(m);
			// Each state's image must contain its own colour and neither of the other two.
			for (Color c : colors)
				assertEquals(values[i] + " " + c, c == colors[i], has(im, c));
		}
	}
}
