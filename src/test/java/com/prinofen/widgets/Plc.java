package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.*;
import java.util.*;

/**
 * Test helper: the stand-in PLC, connected to widgets the way the host connects a screen, and
 * the checks the tests of both packages share.
 */
public class Plc {
	public final VarLookup lookup = new VarLookup();
	public final CommBeanSupport comm = new CommBeanSupport(lookup);

	/** Declares a symbolic variable on the default station "". */
	public Plc var(String name, String address, int datatype, int maxStrLen, boolean writable) {
		lookup.add(new VarInfo(name, address, (short) datatype, "", (short) maxStrLen, writable));
		return this;
	}

	/** Sends the beans the server and switches them to run mode, as the runtime does. */
	public void connect(GraphicalObject... beans) {
		for (GraphicalObject bean : beans) {
			bean.serverChanged(new ServerChangeEvent(this, comm, lookup));
			bean.enableUserInput();
		}
	}

	/** Sets PLC memory from the address on, then lets the monitors read it once. */
	public void set(String address, Object... values) {
		comm.getServer().set("", address, values);
		comm.poll();
	}

	/** The PLC value at the address. */
	public Object get(String address) {
		return comm.getServer().get("", address, 1)[0];
	}

	/** The names of the properties the BeanInfo of the class lists. */
	public static List<String> names(Class c) throws Exception {
		List<String> names = new ArrayList<String>();
		for (PropertyDescriptor pd : Introspector.getBeanInfo(c).getPropertyDescriptors())
			names.add(pd.getName());
		return names;
	}

	/** The object saved and loaded again, as the host saves a screen. */
	public static Object copy(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(o);
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/** Lays the widget out at the size and paints it once on its background. */
	public static BufferedImage draw(Component c, int w, int h) {
		c.setBounds(0, 0, w, h);
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		g.setColor(c.getBackground());
		g.fillRect(0, 0, w, h);
		c.paint(g);
		g.dispose();
		return im;
	}

	/** The bounds of the pixels in the colour, null when there are none. */
	public static Rectangle bounds(BufferedImage im, Color c) {
		Rectangle r = null;
		for (int y = 0; y < im.getHeight(); y++)
			for (int x = 0; x < im.getWidth(); x++)
				if (im.getRGB(x, y) == c.getRGB()) {
					if (r == null) r = new Rectangle(x, y, 1, 1);
					else r.add(new Rectangle(x, y, 1, 1));
				}
		return r;
	}

	/** Calls the bean's public method of that name that takes as many arguments. */
	public static Object call(Object o, String method, Object... args) throws Exception {
		for (java.lang.reflect.Method m : o.getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterCount() == args.length)
				return m.invoke(o, args);
		throw new NoSuchMethodException(method);
	}

	/** Gives an etg1010 bean a variable's name; it takes the variable's station, datatype and address. */
	public static void assertResolves(Object bean, String name, String station, int datatype, String address) throws Exception {
		String n = bean.getClass().getName();
		call(bean, "setAddress", name);
		assertEquals(n, station, call(bean, "getStation"));
		assertEquals(n, (short) datatype, call(bean, "getDatatype"));
		assertEquals(n, address, call(bean, "getAddress"));
	}
}
