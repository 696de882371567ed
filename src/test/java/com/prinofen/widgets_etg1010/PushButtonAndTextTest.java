/*
 * Checks that the etg1010 push buttons, the motor control customizer and the text display turn a
 * variable name from the lookup into station, datatype and address. Each then reads and writes at
 * that station. The plc helper builds a Plc with three variables on station S2. The click and
 * enter helpers dispatch events on the calling thread, and s2 reads what reached the server at S2.
 */
package com.prinofen.widgets_etg1010;

import static org.junit.Assert.*;

import com.prinofen.gde.AddressViewPanel;
import com.prinofen.vars.VarInfo;
import com.prinofen.widgets.Plc;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.util.*;
import org.junit.Test;

/**
 * The etg1010 push buttons, motor control and text display: a variable name sets station,
 * datatype and address from the lookup.
 */
public class PushButtonAndTextTest {

	static Plc plc() {
		Plc plc = new Plc();
		// The VarInfo arguments are name, address, datatype code and station, followed by a short
		// and a flag. For Msg, that short shows up below as a maximum length of 10.
		plc.lookup.add(new VarInfo("Cmd", "%MD4", (short) 4, "S2", (short) 0, true));
		plc.lookup.add(new VarInfo("Run", "%M7", (short) 1, "S2", (short) 0, true));
		plc.lookup.add(new VarInfo("Msg", "%MW50", (short) 9, "S2", (short) 10, true));
		return plc;
	}

	static void click(com.prinofen.widgets.PushButtonGui b) {
		b.setBounds(0, 0, 100, 50);
		// The press and release at (10, 10) fall inside the 100 × 50 bounds set just before.
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 10, 10, 1, false));
	}

	static void enter(TextField f) {
		f.dispatchEvent(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, f.getText()));
	}

	static Object s2(Plc plc, String address) {
		// The server returns an array; only its first element is read.
		return plc.comm.getServer().get("S2", address, 1)[0];
	}

	@Test
	public void buttonsResolveVariableNameToStationDatatypeAndAddress() {
		Plc plc = plc();
		// Both button kinds share one Plc.
		for (com.prinofen.widgets.PushButton b : new com.prinofen.widgets.PushButton[] {new PushButton(), new ExtPushButton()}) {
			plc.connect(b);
			b.setAddress("Cmd");
			assertEquals("%MD4", b.getAddress());
			assertEquals(4, b.getDatatype());
			assertEquals("S2", b.setter.getNetAddr());
			b.setValues(new Number[] {100000L});
			click(b);
			assertEquals(100000L, s2(plc, "%MD4"));
			// Resetting the value to 0 means the next button's assertion sees its own write.
			plc.comm.getServer().set("S2", "%MD4", 0L);
		}
	}

	@Test
	public void motorControlCustomizerSetsStationOfAllParts() {
		Plc plc = plc();
		MotorControl mc = new MotorControl();
		mc.setBounds(0, 0, 140, 140);
		plc.connect(mc);
		MotorControlCustomizer c = new MotorControlCustomizer();
		c.setObject(mc);
		Frame f = new Frame();
		Dialog d = new Dialog(f);
		d.add(c);
		d.pack();
		WindowListener[] ls = d.getWindowListeners();
		assertEquals(3, ls.length);
		AddressViewPanel light = ((IndicatorCardWindowListener) ls[0]).card.address;
		AddressViewPanel top = ((PushButtonCardWindowListener) ls[1]).card.address;
		light.setText("Run");
		top.setText("%MW30");
		// The first enter resolves the light's name "Run" and shows its station S2, but the
		// buttons stay without a station until the second enter applies S2 to them.
		enter(c.station);
		// the variable sets the light's station, which the customizer then shows for all parts
		assertEquals("%M7", mc.getIndicator().getAddress());
		assertEquals("S2", c.station.getText());
		assertEquals("", ((PushButton) mc.getTopButton()).getStation());
		enter(c.station);
		assertEquals("S2", ((PushButton) mc.getTopButton()).getStation());
		assertEquals("S2", ((PushButton) mc.getBottomButton()).getStation());
		f.dispose();

		plc.comm.getServer().set("S2", "%M7", 1L);
		plc.comm.poll();
		assertEquals(1, mc.getIndicator().getValue());
		mc.getTopButton().setValues(new Number[] {3L});
		click(mc.getTopButton());
		assertEquals(3L, s2(plc, "%MW30"));
	}

	@Test
	public void textDisplayResolvesVariableNameToStationAndString() {
		Plc plc = plc();
		ExtLiveText t = new ExtLiveText();
		plc.connect(t);
		t.setAddress("Msg");
		assertEquals("S2", t.getStation());
		assertEquals("%MW50", t.getAddress());
		assertEquals(10, t.getMaxLength());
		plc.comm.getServer().set("S2", "%MW50", "Station two");
		plc.comm.poll();
		// "Station two" has 11 characters and is cut to the 10 of Msg's maximum length.
		assertEquals("Station tw", t.getValue());

		// typed text is written at the variable's station, not at the same address with none
		TextField input = (TextField) t.getComponent(0);
		input.setText("Bye");
		enter(input);
		assertEquals("Bye", s2(plc, "%MW50"));
		// The default station must not receive the typed text.
		assertNotEquals("Bye", plc.get("%MW50"));
	}
}
