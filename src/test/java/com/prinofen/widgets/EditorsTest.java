/*
 * Tests the property editors of the property sheet against the widgets' resource bundle. roundTrip
 * checks that every tag maps to the expected value, fires a single change and converts back to the
 * same text; refused checks that the exception message equals the rejected text. The events
 * counter is shared by the listener and the assertions, so it is reset before each step that is
 * counted.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import java.beans.PropertyEditor;
import java.util.ResourceBundle;
import org.junit.Test;

/**
 * The property editors of the sheet: bundle texts and tags to stored values and back.
 */
public class EditorsTest {
	private static final ResourceBundle strings = ResourceBundle.getBundle("com.prinofen.widgets.BeanBoxStrBundle");
	private int events;

	/** Every tag set as text is stored as value, fires a change, and shows again as the same text. */
	private void roundTrip(PropertyEditor ed, Object[] values) {
		// A listener is added on every call, so each editor should go through roundTrip once, or a
		// single change would be counted twice.
		ed.addPropertyChangeListener(e -> events++);
		String[] tags = ed.getTags();
		assertEquals(values.length, tags.length);
		for (int i = 0; i < tags.length; i++) {
			events = 0;
			ed.setAsText(tags[i]);
			assertEquals(tags[i], values[i], ed.getValue());
			assertEquals(1, events);
			ed.setValue(values[i]);
			assertEquals(tags[i], ed.getAsText());
		}
	}

	private void refused(PropertyEditor ed, String text) {
		try {
			ed.setAsText(text);
			fail(text);
		} catch (IllegalArgumentException e) {
			assertEquals(text, e.getMessage());
		}
	}

	@Test
	public void formatEditorMapsTextsToFormatCodes() {
		FormatEditor ed = new FormatEditor();
		roundTrip(ed, new Object[] {2, 3, 4, 7, 6});
		assertEquals(strings.getString("FMT_HEX"), ed.getTags()[1]);
		// Texts other than the tags are also accepted and may differ in case; the test expects
		// both of these to give 4.
		ed.setAsText("bIn");
		assertEquals(4, ed.getValue());
		ed.setAsText("octal");
		assertEquals(4, ed.getValue());
		assertEquals("(int)4", ed.getJavaInitializationString());
	}

	@Test
	public void pointerAndShapeEditorsMapTextsToIndexes() {
		PointerTypeEditor ptr = new PointerTypeEditor();
		roundTrip(ptr, new Object[] {MeterPointer.NEEDLE, MeterPointer.ARROW, MeterPointer.HAND});
		// roundTrip ends on the last value, so the editor still shows the hand text. In contrast
		// to the format editor, the upper-case form of that same text is refused.
		assertEquals(strings.getString("HAND_PTR"), ptr.getAsText());
		refused(ptr, strings.getString("HAND_PTR").toUpperCase());
		IndicatorShapeEditor shape = new IndicatorShapeEditor();
		roundTrip(shape, new Object[] {IndicatorLightGui.RECT_SHAPE, IndicatorLightGui.RNDRECT_SHAPE, IndicatorLightGui.OVAL_SHAPE, IndicatorLightGui.CIRCLE_SHAPE});
		assertEquals(strings.getString("CIRCLE_LIGHT"), shape.getAsText());
		refused(shape, "Triangle");
	}

	@Test
	public void bitmapLoaderOffersEachWidgetsSection() {
		String[][] sections = {
			{"ExtIndicatorLight", "GreenLamp05_Off.png", "GreenLamp05_On.png"},
			{"ExtValve", "VAN_HB1_Off.png", "VAN_HB1_On.png"},
			{"ExtPipe", "PIPE_L_Off.png", "PIPE_L_On.png"},
			{"ExtMotor", "Motor_Off.png", "Motor_On.png", "Motor_Default.png"},
			{"ExtDisplayLink", "DisplayLink.png"},
			{"ExtStatic", "GreenSquare01.png"},
			{"ExtPushButton", "PushButton_Off.png", "PushButton_On.png"}};
		for (String[] s : sections) {
			// The section is chosen through a static setter before the loader is built, so it must
			// be set before each new instance.
			ExtWidgetLoader.setTypeWidget(s[0]);
			ExtWidgetLoader ed = new ExtWidgetLoader();
			assertArrayEquals(s[0], java.util.Arrays.copyOfRange(s, 1, s.length), ed.getTags());
			for (String tag : ed.getTags())
				assertNotNull(tag, getClass().getResource(ExtConfig.IMG_ROOT + tag));
		}
		// a loader read again for another widget gives only that widget's section
		FormatBitmapLoader loader = new FormatBitmapLoader();
		loader.setsWidget("ExtStatic");
		loader.GetFormatbitmapLoader();
		loader.setsWidget("ExtDisplayLink");
		assertEquals(java.util.Arrays.asList("DisplayLink.png"), loader.GetFormatbitmapLoader());
		ExtWidgetLoader.setTypeWidget("ExtValve");
		ExtWidgetLoader ed = new ExtWidgetLoader();
		roundTrip(ed, new Object[] {"VAN_HB1_Off.png", "VAN_HB1_On.png"});
		refused(ed, "GreenLamp05_On.png");
		events = 0;
		// A value outside the section is ignored: the last value set by roundTrip is kept and no
		// event fires.
		ed.setValue("Unknown.png");
		assertEquals("VAN_HB1_On.png", ed.getValue());
		assertEquals(0, events);
	}
}
