/*
 * Checks that horizontal, vertical and rotary sliders write user moves to a PLC variable and
 * follow PLC values, using the mapping from minimum..maximum onto minValue..maxValue. The mouse,
 * click and drag helpers deliver mouse events straight to a component, and SelectorTest uses them
 * too. Other tests cover a refused write, a disabled slider, a collapsed range, and the bean infos
 * with the saved settings. noErrorHandler clears the static CommSupport handler after each test,
 * so one test's reports are not collected by another.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import com.prinofen.gde.BeanErrorHandler;
import com.prinofen.gde.CommSupport;
import com.prinofen.gde.GraphicalObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/**
 * The sliders write the user's moves, mapped from minimum..maximum onto minValue..maxValue, and
 * follow the PLC value by the inverse mapping.
 */
public class SliderTest {
	private final Plc plc = new Plc();

	@After
	public void noErrorHandler() {
		CommSupport.setErrorHandler(null);
	}

	static void mouse(Component c, int id, int x, int y) {
		// The MouseEvent has time 0, no modifiers, click count 1 and no popup trigger.
		// Component.dispatchEvent runs the listeners on the calling thread, so assertions can
		// follow at once.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	/** A press and release at one point. */
	static void click(Component c, int x, int y) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
	}

	static void drag(Component c, int x0, int y0, int x1, int y1) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0);
		// A drag is a single dragged event straight to the end point, so the widget must handle a
		// jump rather than a stream of small moves.
		mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	@Test
	public void hSliderWritesArrowTrackAndThumbMovesAndFollowsPlc() {
		HSlider s = new HSlider();
		s.setAddress("%MW10");
		s.setMaxValue(1000);
		plc.connect(s);
		s.setBounds(0, 0, 220, 80);
		WidgetScrollbar bar = (WidgetScrollbar) s.getComponent(0);
		int y = bar.getHeight() / 2;
		// A click 4 px inside the right end is an arrow step from 0 to 1 of 0..100. Mapped onto
		// 0..1000, that is 1 × 10 = 10.
		click(bar, bar.getWidth() - 4, y);
		assertEquals(10L, plc.get("%MW10"));
		// A click 20 px from the right end falls in the track beyond the thumb. The value moves
		// from 1 to 11, which is written as 110.
		click(bar, bar.getWidth() - 20, y);
		assertEquals(110L, plc.get("%MW10"));
		// The drag starts 2 px inside the thumb at its current value and ends at the right edge,
		// giving a maximum of 100, written as 1000.
		drag(bar, bar.getThumbStart(bar.getValue()) + 2, y, bar.getWidth(), y);
		assertEquals(1000L, plc.get("%MW10"));

		// the thumb goes to the nearest step, and moving it there writes nothing back
		plc.set("%MW10", 255);
		// 255 maps to 25.5 on 0..100 and goes to the nearest step, 26. The int 255 still held
		// below shows no write back.
		assertEquals(26f, s.getValue(), 0.001f);
		assertEquals(255, plc.get("%MW10"));
		plc.set("%MW10", 5000);
		// 5000 is beyond maxValue 1000, so the slider stops at its maximum of 100.
		assertEquals(100f, s.getValue(), 0.001f);
	}

	@Test
	public void vSliderHasItsMaximumAtTheTop() {
		VSlider s = new VSlider();
		s.setAddress("%MW10");
		s.setMaxValue(300);
		s.setMinValue(100);
		plc.connect(s);
		s.setBounds(0, 0, 80, 220);
		plc.set("%MW10", 100);
		WidgetScrollbar bar = (WidgetScrollbar) s.getComponent(0);
		// The click 4 px below the top is an arrow step up, from 0 to 1. Mapped onto 100..300,
		// that is 100 + 1 × 200/100 = 102.
		click(bar, bar.getWidth() / 2, 4);
		assertEquals(102L, plc.get("%MW10"));
		plc.set("%MW10", 200);
		// Following the PLC, 200 maps back to (200 − 100) / 200 × 100 = 50.
		assertEquals(50f, s.getValue(), 0.001f);
		assertEquals(50, bar.getValue());
	}

	@Test
	public void rSliderKnobFollowsTheMouseAngleOverTheArc() {
		RSlider s = new RSlider();
		s.setAddress("%MW10");
		s.setMaxValue(1000);
		plc.connect(s);
		s.setBounds(0, 0, 200, 150);
		int cx = (int) s.dial.getCenterX(), cy = (int) s.dial.getCenterY();
		// straight above the centre is the middle of the arc
		click(s, cx, cy - 40);
		// The middle of the arc is 50 of 0..100, which is written as 500.
		assertEquals(500L, plc.get("%MW10"));
		// dragged beyond the right end of the arc, the knob stays at that end
		drag(s, cx, cy - 40, cx + 60, cy);
		assertEquals(1000L, plc.get("%MW10"));
		plc.set("%MW10", 250);
		// 250 of 0..1000 maps back to 25.
		assertEquals(25f, s.getValue(), 0.001f);
	}

	@Test
	public void refusedWriteIsReportedAndDisabledSliderIgnoresTheMouse() {
		final List<String> errors = new ArrayList<String>();
		CommSupport.setErrorHandler(new BeanErrorHandler() {
			public void reportReadError(String sender, String message) {
			}

			public void reportWriteError(String sender, String message) {
				errors.add(message);
			}
		});
		// The variable is declared so that writes to %MW20 are refused, as the "read-only" report
		// checked below shows.
		plc.var("Setpoint", "%MW20", 2, 0, false);
		HSlider s = new HSlider();
		s.setAddress("%MW20");
		plc.connect(s);
		s.setBounds(0, 0, 220, 80);
		WidgetScrollbar bar = (WidgetScrollbar) s.getComponent(0);
		// The arrow click moves the slider to 1, but the PLC keeps 0 and one write error is
		// reported.
		click(bar, bar.getWidth() - 4, 8);
		assertEquals(0L, plc.get("%MW20"));
		assertEquals(1, errors.size());
		assertTrue(errors.get(0), errors.get(0).contains("read-only"));

		s.disableUserInput();
		click(bar, bar.getWidth() - 4, 8);
		// While disabled, the click neither moves the slider from 1 nor tries a write, so the
		// error count stays at 1.
		assertEquals(1f, s.getValue(), 0.001f);
		assertEquals(1, errors.size());

		// a collapsed PLC range maps every value to NaN, which leaves the thumb
		s.setMaxValue(0);
		plc.set("%MW20", 0);
		assertEquals(1f, s.getValue(), 0.001f);
	}

	@Test
	public void beanInfosListEveryGroupAndSettingsSurviveSaving() throws Exception {
		// These are the properties every slider must list; containsAll lets a bean list more.
		List<String> common = Arrays.asList("name", "status", "errorStatus", "address", "datatype", "background",
				"label", "labelColor", "labelFont", "majorTics", "minorTics", "scaleColor", "scaleFont", "precision",
				"maximum", "minimum", "maxValue", "minValue", "borderWidth", "borderColor");
		Object[][] beans = {
			{new HSlider(), Arrays.asList("unitIncrement", "blockIncrement")},
			{new VSlider(), Arrays.asList("unitIncrement", "blockIncrement")},
			{new RSlider(), Arrays.asList("degSweep", "dialColor", "knobColor")}};
		for (Object[] row : beans) {
			SliderGui w = (SliderGui) row[0];
			List<String> names = Plc.names(w.getClass());
			List<String> expected = new ArrayList<String>(common);
			expected.addAll((List<String>) row[1]);
			assertTrue(w.getClass() + " " + names, names.containsAll(expected));
			assertNotNull(w.getClass().getName(), Introspector.getBeanInfo(w.getClass()).getIcon(BeanInfo.ICON_COLOR_16x16));

			w.setLabel("Speed");
			w.setMaximum(50);
			w.setPrecision(1);
			w.setValue(20);
			w.setBorderColor(Color.red);
			Plc.call(w, "setAddress", "%MW30");
			SliderGui r = (SliderGui) Plc.copy(w);
			assertEquals("Speed", r.getLabel());
			assertEquals(50f, r.getMaximum(), 0f);
			assertEquals(1, r.getPrecision());
			assertEquals(20f, r.getValue(), 0.001f);
			assertEquals(Color.red, r.getBorderColor());
			// the restored slider still writes its moves
			plc.connect((GraphicalObject) r);
			// Moving the scroller to 10 on the 0..50 range must write twice the slider value,
			// rounded, which is the factor the assertion takes between the PLC range and the
			// slider range.
			r.scroller.userMove(10, AdjustmentEvent.TRACK);
			assertEquals((long) Math.round(2 * r.getValue()), plc.get("%MW30"));
		}
	}
}
