/*
 * Tests the push buttons against a test PLC: a click writes the values from the address on, then
 * writes the reset values after the reset delay. Other tests cover a refused write and its status,
 * the pressed bitmap of ExtPushButton, the values editors, and the BeanInfos and serialization of
 * both packages. The button helper sizes each button so that click's press at (10, 10) falls on
 * its face.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.Plc.copy;
import static com.prinofen.widgets.Plc.names;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.beans.PropertyDescriptor;
import java.util.*;
import org.junit.Test;

/**
 * The push buttons: a click writes the values, then the reset values after the reset delay.
 */
public class PushButtonTest {

	/** Presses and releases the mouse on the face, as the AWT delivers a click. */
	static void click(PushButtonGui b) {
		// (10, 10) lies inside the 100x50 bounds that button sets.
		SliderTest.click(b, 10, 10);
	}

	/**
	 * Boxes each long as a Long, matching the numbers the editors and the PLC return.
	 */
	static Number[] nums(long... v) {
		Number[] n = new Number[v.length];
		for (int i = 0; i < v.length; i++) n[i] = v[i];
		return n;
	}

	/**
	 * The generic return type gives back the caller's own subclass, such as an anonymous
	 * ExtPushButton.
	 */
	static <T extends PushButton> T button(T b, String address, long... values) {
		b.setBounds(0, 0, 100, 50);
		b.setAddress(address);
		b.setValues(nums(values));
		return b;
	}

	@Test
	public void pushButtonClickWritesValuesThenResetValuesAfterDelay() {
		Plc plc = new Plc();
		// Values 5 and 6 go to %MW10 and the next word, %MW11.
		PushButton b = button(new PushButton(), "%MW10", 5, 6);
		plc.connect(b);
		click(b);
		assertEquals(5L, plc.get("%MW10"));
		assertEquals(6L, plc.get("%MW11"));

		// a pulse: {1} is padded to the quantity, and written resetDelay ms after the values
		b.setResetValues(nums(1));
		// The reset values {1} are padded with 0 to match the two values, and the click returns
		// only after the 150 ms delay, so at least 150 ms elapse.
		b.setResetDelay(150);
		long start = System.currentTimeMillis();
		click(b);
		assertTrue(System.currentTimeMillis() - start >= 150);
		assertEquals(1L, plc.get("%MW10"));
		assertEquals(0L, plc.get("%MW11"));

		// after a server change the reset goes to the new PLC
		Plc other = new Plc();
		// Connecting to another PLC gives the button a new server, so the reset writes go to that
		// PLC.
		other.connect(b);
		b.setResetDelay(0);
		click(b);
		assertEquals(1L, other.get("%MW10"));
		assertEquals(0L, other.get("%MW11"));

		// After disableUserInput a click writes nothing, so the 9 stays.
		b.disableUserInput();
		other.set("%MW10", 9L);
		click(b);
		assertEquals(9L, other.get("%MW10"));
	}

	@Test
	public void refusedWriteShowsInStatusUntilAGoodWrite() {
		// Locked at %MW20 has datatype 2 and is not writable, so the write is refused, memory
		// stays 0, and the status mentions "read-only".
		Plc plc = new Plc().var("Locked", "%MW20", 2, 0, false);
		PushButton b = button(new PushButton(), "%MW20", 7);
		b.setName("Start");
		plc.connect(b);
		click(b);
		assertEquals(0L, plc.get("%MW20"));
		assertTrue(b.isErrorStatus());
		assertTrue(b.getStatus(), b.getStatus().contains("read-only"));
		// A good write to an unlisted address clears the error flag and empties the status.
		b.setAddress("%MW21");
		click(b);
		assertEquals(7L, plc.get("%MW21"));
		assertFalse(b.isErrorStatus());
		assertEquals("", b.getStatus());
	}

	@Test
	public void extPushButtonClickWritesAndFaceShowsOnBitmapWhilePressed() {
		List<String> drawn = new ArrayList<>();
		// The overrides record which bitmap getter each paint uses: one released paint reads off,
		// and one paint after the press reads on.
		ExtPushButton b = button(new ExtPushButton() {
			public String getOffBitmap() { drawn.add("off"); return super.getOffBitmap(); }
			public String getOnBitmap() { drawn.add("on"); return super.getOnBitmap(); }
		}, "%MW30", 3);
		Plc plc = new Plc();
		plc.connect(b);
		click(b);
		assertEquals(3L, plc.get("%MW30"));

		LampTest.paint(b);
		SliderTest.mouse(b, MouseEvent.MOUSE_PRESSED, 10, 10);
		LampTest.paint(b);
		assertEquals(Arrays.asList("off", "on"), drawn);
	}

	@Test
	public void valuesEditorsReadNumbersAndOnlyResetValuesMayBeEmpty() {
		ValuesEditor ed = new ValuesEditor();
		// Commas and spaces both separate numbers; whole numbers become Long and 2.5 becomes a
		// Float.
		ed.setAsText("1, -2 2.5");
		assertArrayEquals(new Number[] {1L, -2L, 2.5f}, (Number[]) ed.getValue());
		assertEquals("1, -2, 2.5", ed.getAsText());
		// An empty text and a non-number must both raise IllegalArgumentException.
		for (String bad : new String[] {"", "1, x"}) {
			try {
				ed.setAsText(bad);
				fail(bad);
			} catch (IllegalArgumentException e) {
			}
		}
		ResetValuesEditor reset = new ResetValuesEditor();
		// Only the reset-values editor accepts blank text, which it turns into an empty array.
		reset.setAsText(" ");
		assertEquals(0, ((Number[]) reset.getValue()).length);
		assertEquals("", reset.getAsText());
	}

	@Test
	public void beanInfosListPropertiesAndSettingsSurviveSerialization() throws Exception {
		List<String> common = Arrays.asList("name", "status", "errorStatus", "address", "datatype", "background",
				"values", "resetValues", "resetDelay", "label", "labelColor", "labelFont", "buttonLabel",
				"buttonForeground", "buttonFont", "borderWidth", "borderColor");
		for (Class c : new Class[] {PushButton.class, com.prinofen.widgets_etg1010.PushButton.class}) {
			assertTrue(c.getName(), names(c).containsAll(common));
			assertTrue(c.getName(), names(c).contains("buttonBackground"));
		}
		for (Class c : new Class[] {ExtPushButton.class, com.prinofen.widgets_etg1010.ExtPushButton.class}) {
			assertTrue(c.getName(), names(c).containsAll(common));
			assertTrue(c.getName(), names(c).containsAll(Arrays.asList("OffBitmap", "OnBitmap")));
		}
		// the basic group comes first: the etg1010 BeanInfo puts station at 1 and its address at 4
		assertEquals("address", new ExtPushButtonBeanInfo().getPropertyDescriptors()[3].getName());
		PropertyDescriptor[] pd = new com.prinofen.widgets_etg1010.ExtPushButtonBeanInfo().getPropertyDescriptors();
		assertEquals("station", pd[1].getName());
		// The setter must be declared by the etg1010 class itself, not inherited.
		assertEquals(com.prinofen.widgets_etg1010.ExtPushButton.class, pd[4].getWriteMethod().getDeclaringClass());
		// The loader's first tag is the name of the released-button image.
		assertEquals("PushButton_Off.png", new ExtWidgetLoader().getTags()[0]);

		ExtPushButton b = new ExtPushButton();
		b.setAddress("%MW40");
		b.setValues(nums(1, 2));
		b.setResetValues(nums(8));
		b.setResetDelay(20);
		b.setButtonLabel("Go");
		b.setButtonForeground(Color.red);
		b.setOnBitmap("Pressed.png");
		b.setLabel("Pump");
		b.setBorderWidth(2);
		b = (ExtPushButton) copy(b);
		assertEquals("%MW40", b.getAddress());
		assertArrayEquals(nums(1, 2), b.getValues());
		// The padded 0 is an Integer, since new Number[] {8L, 0} autoboxes 0 that way, and
		// assertArrayEquals compares with equals, which tells Long 0 from Integer 0.
		assertArrayEquals(new Number[] {8L, 0}, b.getResetValues());
		assertEquals(20, b.getResetDelay());
		assertEquals("Go", b.getButtonLabel());
		assertEquals(Color.red, b.getButtonForeground());
		assertEquals("Pressed.png", b.getOnBitmap());
		assertEquals("Pump", b.getLabel());
		assertEquals(2, b.getBorderWidth());
		// the deserialized button still hears its clicks
		Plc plc = new Plc();
		plc.connect(b);
		b.setBounds(0, 0, 100, 50);
		click(b);
		// With a 20 ms delay, the click writes 1, 2 and then 8, 0, and the reset values are in
		// memory once it returns.
		assertEquals(8L, plc.get("%MW40"));
		assertEquals(0L, plc.get("%MW41"));
	}
}
