/*
 * Checks that the horizontal, vertical and rotary selectors write the value of the choice a user
 * picks to %MW10, and move to the position whose value the PLC holds. The connected helper sets up
 * every selector the same way, and the mouse is driven with the click and drag helpers of
 * SliderTest. The tests read back through the per-test Plc. The error handler is static in
 * CommSupport, so noErrorHandler clears it after each test; otherwise one test's handler would
 * collect another test's reports.
 */
package com.prinofen.widgets;

import static com.prinofen.widgets.SliderTest.click;
import static com.prinofen.widgets.SliderTest.drag;
import static org.junit.Assert.*;

import com.prinofen.gde.BeanErrorHandler;
import com.prinofen.gde.CommSupport;
import com.prinofen.gde.GraphicalObject;

import java.awt.event.AdjustmentEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/**
 * The selectors write the value of the user's choice and select the position of the PLC value.
 */
public class SelectorTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own Plc and starts
	 * with empty variables.
	 */
	private final Plc plc = new Plc();

	@After
	public void noErrorHandler() {
		CommSupport.setErrorHandler(null);
	}

	/**
	 * Position i carries value i: index 0 is 10 "Low", 1 is 20 "Mid" and 2 is 30 "High". The tests
	 * compare bar.getValue() and knob indexes against these positions.
	 */
	static Choices levels() {
		return new Choices(new long[] { 10, 20, 30 }, new String[] { "Low", "Mid", "High" });
	}

	/** A selector with the three levels on %MW10, connected, at the PLC value 10. */
	private SelectorGui connected(SelectorGui s, int w, int h) {
		s.setChoices(levels());
		s.setBounds(0, 0, w, h);
		try {
			// Plc.call may throw a checked exception, which is rethrown unchecked so that
			// connected can be used in tests and loops without a throws clause.
			Plc.call(s, "setAddress", "%MW10");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		plc.connect((GraphicalObject) s);
		// 10 is the first choice, so every selector starts at index 0 before a test moves it.
		plc.set("%MW10", 10);
		return s;
	}

	@Test
	public void hSelectorWritesUserChoiceAndSelectsPlcValue() {
		HSelector s = (HSelector) connected(new HSelector(), 200, 70);
		Selector bar = (Selector) s.getComponent(0);
		int y = bar.getHeight() / 2;
		// A click 4 px inside the right end moves one position, from 10 to 20, and that value is
		// written.
		click(bar, bar.getWidth() - 4, y);
		assertEquals(20L, plc.get("%MW10"));
		// The drag starts 2 px inside the thumb of position 1 and ends at the right edge, so the
		// selector lands on the last position, 30.
		drag(bar, bar.getThumbStart(1) + 2, y, bar.getWidth(), y);
		assertEquals(30L, plc.get("%MW10"));

		plc.set("%MW10", 20);
		assertEquals(20L, s.getSelectedValue());
		assertEquals(1, bar.getValue());
		// The int 20 is compared here, not 20L: the PLC still holds the value that was set, so
		// following the PLC wrote nothing back.
		assertEquals(20, plc.get("%MW10"));
	}

	@Test
	public void vSelectorHasItsFirstChoiceAtTheTop() {
		VSelector s = (VSelector) connected(new VSelector(), 90, 160);
		Selector bar = (Selector) s.getComponent(0);
		// A click near the bottom gives 20, the second choice, so the choices run downward from
		// the top.
		click(bar, bar.getWidth() / 2, bar.getHeight() - 4);
		assertEquals(20L, plc.get("%MW10"));
		plc.set("%MW10", 30);
		assertEquals(2, bar.getValue());
	}

	@Test
	public void rSelectorTurnsToTheNearestPosition() {
		RSelector s = (RSelector) connected(new RSelector(), 200, 150);
		RSelectorGui.Knob k = s.knob;
		// a little beyond the last position, at the right end of the arc
		double a = k.angle(2) - 0.2;
		// The point lies 40 px from the knob centre at angle a. y is subtracted because screen y
		// grows downward, while the angle is measured upward.
		click(s, (int) (k.getCenterX() + 40 * Math.cos(a)), (int) (k.getCenterY() - 40 * Math.sin(a)));
		assertEquals(30L, plc.get("%MW10"));
		plc.set("%MW10", 20);
		// 20 is the second choice, so the knob turns to index 1.
		assertEquals(1, k.index);
	}

	@Test
	public void unmatchedValueKeepsPositionAndIsReportedOncePerRun() {
		final List<String> errors = new ArrayList<String>();
		CommSupport.setErrorHandler(new BeanErrorHandler() {
			public void reportReadError(String sender, String message) {
				errors.add(message);
			}

			public void reportWriteError(String sender, String message) {
			}
		});
		HSelector s = (HSelector) connected(new HSelector(), 200, 70);
		// Neither 99 nor 98 is a choice. The selector stays at 10, and the two values in a row
		// give only the single report naming 99.
		plc.set("%MW10", 99);
		plc.set("%MW10", 98);
		assertEquals(10L, s.getSelectedValue());
		assertEquals(1, errors.size());
		assertTrue(errors.get(0), errors.get(0).contains("99"));
		// A matching value ends the run of unmatched values, so the next unmatched value, 97, is
		// reported again, which makes two reports.
		plc.set("%MW10", 30);
		plc.set("%MW10", 97);
		assertEquals(30L, s.getSelectedValue());
		assertEquals(2, errors.size());

		// disabled, the selector ignores the mouse and writes nothing
		s.disableUserInput();
		Selector bar = (Selector) s.getComponent(0);
		// The click at the left end would move the bar down from index 2. The bar stays there, and
		// the PLC keeps the int 97.
		click(bar, 4, bar.getHeight() / 2);
		assertEquals(2, bar.getValue());
		assertEquals(97, plc.get("%MW10"));
	}

	@Test
	public void beanInfosListEveryGroupAndSettingsSurviveSaving() throws Exception {
		// These are the properties every selector's bean info must list; containsAll below lets a
		// bean list more.
		List<String> common = Arrays.asList("name", "status", "errorStatus", "address", "datatype", "background",
				"choices", "label", "labelColor", "labelFont", "scaleVisible", "scaleColor", "scaleFont",
				"borderWidth", "borderColor");
		// Each row holds a bean and the properties only that kind adds.
		Object[][] beans = {
			{new HSelector(), Arrays.asList()},
			{new VSelector(), Arrays.asList()},
			{new RSelector(), Arrays.asList("degSweep", "knobColor")}};
		for (Object[] row : beans) {
			SelectorGui w = (SelectorGui) row[0];
			BeanInfo bi = Introspector.getBeanInfo(w.getClass());
			List<String> names = new ArrayList<String>();
			for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
				names.add(pd.getName());
				if (pd.getName().equals("choices")) {
					// The editor is created for this bean, given the three levels, and its panel
					// must show the prompt and the choices as lines of the form value=label, for
					// example 20=Mid.
					SelectorChoicesEditor ed = (SelectorChoicesEditor) pd.createPropertyEditor(w);
					ed.setValue(levels());
					MessageChoicesEditorPanel p = (MessageChoicesEditorPanel) ed.getCustomEditor();
					assertEquals(BeanBoxStrings.getString("ENTER_SELECTOR_CHOICES_PROMPT"), p.prompt.getText());
					assertTrue(p.values.getText(), p.values.getText().contains("20=Mid"));
				}
			}
			List<String> expected = new ArrayList<String>(common);
			expected.addAll((List<String>) row[1]);
			assertTrue(w.getClass() + " " + names, names.containsAll(expected));
			assertNotNull(w.getClass().getName(), bi.getIcon(BeanInfo.ICON_COLOR_16x16));

			connected(w, 200, 150);
			w.setLabel("Mode");
			w.setScaleVisible(false);
			plc.set("%MW10", 30);
			// The restored selector r must keep the label, the hidden scale, the choices and the
			// selected value 30.
			SelectorGui r = (SelectorGui) Plc.copy(w);
			assertEquals("Mode", r.getLabel());
			assertFalse(r.isScaleVisible());
			assertEquals(levels(), r.getChoices());
			assertEquals(30L, r.getSelectedValue());
			// the restored selector still writes a user move
			plc.connect((GraphicalObject) r);
			// H and V selectors have a child Selector, which is moved to index 0, so 10 is
			// written. The rotary one has no child, so fireItemStateChanged reports its current
			// selection, 30. Either way the PLC must end up holding r's selected value.
			if (r.getComponentCount() > 0)
				((Selector) r.getComponent(0)).userMove(0, AdjustmentEvent.TRACK);
			else
				r.fireItemStateChanged();
			assertEquals(w.getClass().getName(), r.getSelectedValue(), plc.get("%MW10"));
		}
	}
}
