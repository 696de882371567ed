/*
 * Fills MotorControlCustomizer's fields as a user would, commits them with Enter, and checks the
 * MotorControl bean, its indicator light and its two buttons against a test PLC. Another test
 * opens the customizer's variable lookup dialogs and checks that closing its window disposes them.
 * The last test checks that the BeanInfos of both packages name the customizer and that customized
 * settings survive serialization.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import com.prinofen.gde.AddressViewPanel;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.*;
import org.junit.Test;

/**
 * The motor control: its light follows the PLC and its two buttons write, all set up in its
 * customizer.
 */
public class MotorControlTest {

	/** Presses Enter in a text field of the customizer. */
	static void enter(TextField f) {
		// dispatchEvent hands the action event to the field's listeners at once, with no visible
		// window.
		f.dispatchEvent(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, f.getText()));
	}

	/** Fills the customizer as a user does: the light on %M5, Start writes 1 to %MW30, Stop 0. */
	static void customize(MotorControlCustomizer c) {
		// Only sets text; a caller must press Enter in some field to commit it to the bean.
		c.label.setText("Pump");
		c.borderWidth.setText("2");
		c.indicator.onWord.setText("Running");
		c.indicator.flashInterval.setText("0");
		c.topButton.buttonLabel.setText("Start");
		c.topButton.values.setText("1");
		c.bottomButton.buttonLabel.setText("Stop");
		c.bottomButton.values.setText("0");
		// An empty reset-values field is accepted here.
		c.bottomButton.resetValues.setText("");
	}

	@Test
	public void customizedLightFollowsPlcAndButtonsWrite() {
		MotorControl mc = new MotorControl();
		mc.setBounds(0, 0, 140, 140);
		MotorControlCustomizer c = new MotorControlCustomizer();
		List<Object> changes = new ArrayList<>();
		// Records each property change event, so the test can count commits.
		c.addPropertyChangeListener(e -> changes.add(e));
		// setObject comes first so the fields start from the bean before they are edited.
		c.setObject(mc);
		customize(c);
		c.indicator.address.setText("%M5");
		c.topButton.address.setText("%MW30");
		c.bottomButton.address.setText("%MW30");
		// A single Enter commits every edited field: label, border, indicator word, button labels
		// and addresses all arrive with one change event.
		enter(c.topButton.values);
		assertEquals(1, changes.size());
		assertEquals("Pump", mc.getLabel());
		assertEquals(2, mc.getBorderWidth());
		assertEquals("Running", mc.getIndicator().getOnWord());
		assertEquals("Stop", mc.getBottomButton().getButtonLabel());

		Plc plc = new Plc();
		plc.connect(mc);
		plc.set("%M5", 1L);
		assertEquals(1, mc.getIndicator().getValue());
		// Start writes its values {1} to %MW30 and Stop writes {0} to the same word.
		PushButtonTest.click(mc.getTopButton());
		assertEquals(1L, plc.get("%MW30"));
		PushButtonTest.click(mc.getBottomButton());
		assertEquals(0L, plc.get("%MW30"));

		// a field that does not parse is not taken; the fields show the bean again
		c.topButton.resetDelay.setText("soon");
		enter(c.topButton.resetDelay);
		// The rejected "soon" is replaced by the bean's delay of 0, and the commit still fires a
		// second change event.
		assertEquals("0", c.topButton.resetDelay.getText());
		assertEquals(2, changes.size());
	}

	/** The variable-lookup dialogs open now. */
	static long lookupDialogs() {
		// Disposed dialogs are not displayable, so only the lookup dialogs still open are counted.
		return Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof Dialog && w.isDisplayable() && "Variables".equals(((Dialog) w).getTitle())).count();
	}

	@Test
	public void closingTheCustomizersWindowClosesItsLookupDialogs() {
		Frame f = new Frame();
		Dialog d = new Dialog(f);
		MotorControlCustomizer c = new MotorControlCustomizer();
		c.setObject(new MotorControl());
		d.add(c);
		d.pack();
		for (AddressViewPanel a : new AddressViewPanel[] {c.indicator.address, c.bottomButton.address}) {
			// Component 1 of each address panel is its browse button, and pressing it opens a
			// "Variables" lookup dialog.
			Button browse = (Button) a.getComponent(1);
			browse.dispatchEvent(new ActionEvent(browse, ActionEvent.ACTION_PERFORMED, "..."));
		}
		assertEquals(2, lookupDialogs());
		// The customizer must react to its own window's WINDOW_CLOSED by disposing both dialogs it
		// opened.
		d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSED));
		assertEquals(0, lookupDialogs());
		// Disposing the frame keeps later tests from seeing its windows.
		f.dispose();
	}

	@Test
	public void beanInfosNameCustomizerAndSettingsSurviveSerialization() throws Exception {
		for (Class c : new Class[] {MotorControl.class, com.prinofen.widgets_etg1010.MotorControl.class}) {
			BeanInfo bi = Introspector.getBeanInfo(c);
			assertEquals(c, bi.getBeanDescriptor().getBeanClass());
			// For each package the customizer class is the bean class name followed by
			// "Customizer".
			assertEquals(c.getName() + "Customizer", bi.getBeanDescriptor().getCustomizerClass().getName());
			assertTrue(Plc.names(c).containsAll(Arrays.asList("name", "status", "errorStatus")));
		}
		MotorControl mc = new MotorControl();
		MotorControlCustomizer c = new MotorControlCustomizer();
		c.setObject(mc);
		customize(c);
		c.topButton.address.setText("%MW31");
		// Enter in the label field also commits the top button's new address %MW31.
		enter(c.label);
		mc = (MotorControl) Plc.copy(mc);
		assertEquals("Pump", mc.getLabel());
		assertEquals("Running", mc.getIndicator().getOnWord());
		assertEquals("Start", mc.getTopButton().getButtonLabel());
		assertEquals("%MW31", mc.getTopButton().getAddress());
		// The values text "1" is stored as a Long.
		assertArrayEquals(new Number[] {1L}, mc.getTopButton().getValues());
	}
}
