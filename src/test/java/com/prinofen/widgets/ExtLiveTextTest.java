/*
 * Tests the text display widgets through the Plc harness: reading text from a STRING variable or
 * from packed words, writing typed text when Enter is pressed, and undoing a rejected write.
 * placed copies the viewer's order, connecting before the address is set, so the variable lookup
 * can run when the address arrives. enter types into the widget's input field and dispatches an
 * ActionEvent, which stands for Enter. The last test checks property names and that a LiveText
 * still writes after Plc.copy.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.*;
import org.junit.Test;

/**
 * The text display: PLC text read from a STRING variable or from words, and typed text written
 * on Enter.
 */
public class ExtLiveTextTest {

	/** Types the text in the entry field and presses Enter. */
	static void enter(ExtLiveText t, String text) {
		t.input.setText(text);
		t.input.dispatchEvent(new ActionEvent(t.input, ActionEvent.ACTION_PERFORMED, text));
	}

	/** A display placed as the viewer places it: connected to the server, then its address set. */
	static <T extends ExtLiveText> T placed(T t, Plc plc, String address) {
		plc.connect(t);
		t.setAddress(address);
		return t;
	}

	@Test
	public void showsTextOfStringVariableAndOfWords() {
		Plc plc = new Plc().var("Msg", "%MW50", 9, 12, true);
		ExtLiveText s = placed(new ExtLiveText(), plc, "%MW50");
		// The maximum length is taken from the variable declared with the harness (12 here), not
		// from a setter.
		assertEquals(12, s.getMaxLength());
		plc.set("%MW50", "Hello, world!");
		// The 13 characters written are cut to the 12 allowed, which drops the final "!".
		assertEquals("Hello, world", s.getValue());
		assertEquals("Hello, world", s.input.getText());

		ExtLiveText w = placed(new ExtLiveText(), plc, "%MW10");
		// Without swapping, each word carries two characters, high byte first, and the zero byte
		// in the last word ends the text.
		plc.set("%MW10", 0x4865L, 0x6C6CL, 0x6F00L);
		assertEquals("Hello", w.getValue());
		w.setSwapBytesEnabled(true);
		plc.set("%MW10", 0x6548L, 0x6C6CL, 0x006FL);
		assertEquals("Hello", w.getValue());
		// Lowering the maximum length shortens the text already read, with no new value from the
		// PLC.
		w.setMaxLength((short) 3);
		assertEquals("Hel", w.getValue());
	}

	@Test
	public void typedTextIsWrittenOnEnterAsStringOrPackedWords() {
		Plc plc = new Plc().var("Msg", "%MW50", 9, 12, true);
		ExtLiveText s = placed(new ExtLiveText(), plc, "%MW50");
		enter(s, "Bye");
		assertEquals("Bye", plc.get("%MW50"));

		ExtLiveText w = placed(new ExtLiveText(), plc, "%MW10");
		w.setMaxLength((short) 6);
		enter(w, "Hi!\t");
		// Four characters fill two words, and the remaining word up to the maximum length of 6 is
		// written as zero.
		assertEquals(Arrays.asList(0x4869L, 0x2109L, 0L), Arrays.asList(plc.comm.getServer().get("", "%MW10", 3)));
		w.setSwapBytesEnabled(true);
		enter(w, "Hi!");
		// With swapping, the first character of each pair goes in the low byte; the odd count
		// leaves the other byte of the second word at zero.
		assertEquals(Arrays.asList(0x6948L, 0x0021L, 0L), Arrays.asList(plc.comm.getServer().get("", "%MW10", 3)));

		w.disableUserInput();
		enter(w, "No");
		// Once input is disabled, Enter writes nothing and the first word keeps the value from the
		// previous write.
		assertEquals(0x6948L, plc.get("%MW10"));
	}

	@Test
	public void failedWriteRestoresLastReadText() {
		Plc plc = new Plc().var("Fixed", "%MW60", 9, 8, false);
		ExtLiveText t = placed(new ExtLiveText(), plc, "%MW60");
		// The variable is declared with false as its last flag, and the test expects the typed
		// text not to be written to it.
		plc.set("%MW60", "Ready");
		enter(t, "Other");
		assertEquals("Ready", plc.get("%MW60"));
		// The entry field returns to the last text read, not to what was typed.
		assertEquals("Ready", t.input.getText());
	}

	@Test
	public void liveTextListsItsPropertiesAndSettingsSurviveSerialization() throws Exception {
		List<String> props = Arrays.asList("name", "address", "maxLength", "foreground", "font", "swapBytesEnabled", "value");
		assertTrue(Plc.names(ExtLiveText.class).containsAll(props));
		assertTrue(Plc.names(LiveText.class).containsAll(props));
		assertTrue(Plc.names(LiveText.class).containsAll(Arrays.asList("background", "centered")));
		assertTrue(Plc.names(com.prinofen.widgets_etg1010.ExtLiveText.class).containsAll(props));
		assertTrue(Plc.names(com.prinofen.widgets_etg1010.ExtLiveText.class).contains("station"));

		LiveText t = new LiveText();
		t.setAddress("%MW70");
		t.setMaxLength((short) 6);
		t.setSwapBytesEnabled(true);
		t.setCentered(false);
		t.setForeground(Color.blue);
		t.setValue("Text");
		t = (LiveText) Plc.copy(t);
		assertEquals("%MW70", t.getAddress());
		assertEquals(6, t.getMaxLength());
		assertTrue(t.isSwapBytesEnabled());
		assertFalse(t.isCentered());
		assertEquals(Color.blue, t.getForeground());
		assertEquals("Text", t.getValue());
		Plc plc = new Plc();
		plc.connect(t);
		enter(t, "AB");
		// Byte swapping survives the copy, so the first of the two characters is written to the
		// low byte.
		assertEquals(0x4241L, plc.get("%MW70"));
	}
}
