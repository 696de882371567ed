/*
 * Tests the display link widgets: a click on each of the four classes must reach the GdeInterface
 * of the enclosing screen and ask it to open its link. Screen records each request in order. The
 * second test checks BeanInfo property names through DMIndicatorTest.names and the settings that
 * survive Plc.copy.
 */
package com.prinofen.widgets;

import static org.junit.Assert.*;

import com.prinofen.gde.GdeInterface;
import java.awt.Component;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.util.*;
import org.junit.Test;

/**
 * The display links: a click asks the runtime showing the link to open the linked display.
 */
public class DisplayLinkTest {

	/** The runtime's screen, recording the displays it is asked to open. */
	static class Screen extends Panel implements GdeInterface {
		List<String> opened = new ArrayList<String>();

		public void openDisplay(String link) {
			opened.add(link);
		}
	}

	@Test
	public void clickOpensLinkedDisplay() {
		DisplayLink text = new DisplayLink();
		ExtDisplayLink bitmap = new ExtDisplayLink();
		DisplayLink text2 = new com.prinofen.widgets_etg1010.DisplayLink();
		ExtDisplayLink bitmap2 = new com.prinofen.widgets_etg1010.ExtDisplayLink();
		text.setLink("Boiler");
		bitmap.setLink("Pumps");
		text2.setLink("Alarms");
		bitmap2.setLink("Main");
		Screen screen = new Screen();
		Panel group = new Panel();
		// The widgets sit one panel below the screen, so the click is handled even when the
		// GdeInterface is not the direct parent.
		screen.add(group);
		for (Component c : new Component[] {text, bitmap, text2, bitmap2}) {
			group.add(c);
			// Each widget gets a single click at (5, 5), so opened receives the links in the order
			// the widgets are added.
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		}
		assertEquals(Arrays.asList("Boiler", "Pumps", "Alarms", "Main"), screen.opened);
	}

	@Test
	public void beanInfosListPropertiesAndSettingsSurviveSerialization() throws Exception {
		for (Class c : new Class[] {DisplayLink.class, ExtDisplayLink.class,
				com.prinofen.widgets_etg1010.DisplayLink.class, com.prinofen.widgets_etg1010.ExtDisplayLink.class}) {
			List<String> names = DMIndicatorTest.names(c);
			assertTrue(c.getName(), names.containsAll(Arrays.asList("label", "link", "foreground", "font")));
			// Only the bitmap classes and their subclasses must also list the bitmap property.
			if (ExtDisplayLink.class.isAssignableFrom(c))
				assertTrue(names.contains("bitmap"));
		}
		DisplayLink text = new DisplayLink();
		text.setLabel("Boiler room");
		text.setLink("Boiler");
		text = (DisplayLink) Plc.copy(text);
		assertEquals("Boiler room", text.getLabel());
		assertEquals("Boiler", text.getLink());
		ExtDisplayLink bitmap = new ExtDisplayLink();
		bitmap.setLink("Pumps");
		bitmap.setBitmap("GreenSquare01.png");
		// The foreground set here comes back as the label colour after the copy, so both names
		// lead to one setting.
		bitmap.setForeground(java.awt.Color.red);
		bitmap = (ExtDisplayLink) Plc.copy(bitmap);
		assertEquals(java.awt.Color.red, bitmap.getLabelColor());
		assertEquals("Pumps", bitmap.getLink());
		assertEquals("GreenSquare01.png", bitmap.getBitmap());
	}
}
