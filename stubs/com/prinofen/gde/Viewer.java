/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.ServerChangeListener;
import com.prinofen.vars.VarInfo;
import com.prinofen.vars.VarLookup;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Customizer;
import java.beans.IndexedPropertyDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import javax.swing.Timer;

/**
 * Plays the runtime and editor for one screen of beans: reads a screen file (see README.md),
 * places its beans in this frame against the stand-in PLC, then answers the commands read on
 * standard input.
 */
public class Viewer extends Frame implements GdeInterface {
	private static final String[] TYPES = {"UNKNOWN", "BOOL", "INT", "UINT", "DINT", "UDINT", "REAL", "WORD", "DWORD", "STRING"};

	private Panel panel = new Panel(null);
	private ArrayList<Component> beans = new ArrayList<>();
	private File screen;
	/** The project's variables and the PLC, kept from screen to screen. */
	private VarLookup lookup = new VarLookup();
	private CommBeanSupport comm = new CommBeanSupport(lookup);
	/** The beans last seen in error, while "show widget errors" is on. */
	private HashSet<Component> inError = new HashSet<>();

	public Viewer() {
		super("Viewer");
		VarLookup.setLoaded(lookup);
		add(panel);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		new Timer(1000, e -> showErrors()).start();
	}

	/**
	 * With "show widget errors" on, asks each bean for its error state, which a widget keeps to
	 * draw, and redraws the beans whose state changed.
	 */
	private void showErrors() {
		if (!GdeTopPanel.bWidgeterror) return;
		for (Component bean : beans)
			if (bean instanceof GraphicalObject && ((GraphicalObject) bean).isErrorStatus() != inError.contains(bean)) {
				if (!inError.remove(bean)) inError.add(bean);
				bean.repaint();
			}
	}

	/** Opens the screen that a display link names. */
	public void openDisplay(String link) {
		try {
			open(file(link));
		} catch (Exception e) {
			System.out.println("error: " + link + ": " + e);
		}
	}

	/** The screen file a link names: relative to the current screen's folder, ".screen" added when missing. */
	private File file(String link) {
		File f = new File(link);
		if (!f.isAbsolute() && screen != null) f = new File(screen.getParentFile(), link);
		return f.exists() ? f : new File(f.getPath() + ".screen");
	}

	/** Replaces the screen with the one in file f; its variables join the lookup. */
	private void open(File f) throws Exception {
		BufferedReader in = new BufferedReader(new FileReader(f));
		screen = f;
		setTitle(f.getName());
		ArrayList<Component> placed = new ArrayList<>();
		String line;
		for (int n = 1; (line = in.readLine()) != null; n++) {
			String[] t = split(line);
			try {
				if (t.length == 0 || t[0].startsWith("#")) continue;
				else if (t[0].equals("var")) addVar(t);
				else if (t[0].equals("set")) plcSet(t);
				else if (t[0].equals("bean")) placed.add(create(t));
				else throw new Exception("unknown line");
			} catch (Throwable e) {
				System.out.println("error: " + f.getName() + " line " + n + ": " + e);
			}
		}
		in.close();
		show(placed);
		comm.start();
	}

	/** var NAME ADDRESS DATATYPE STATION [MAXSTRLEN] [readonly] */
	private void addVar(String[] t) {
		int type = Arrays.asList(TYPES).indexOf(t[3].toUpperCase());
		short max = 0;
		boolean writable = true;
		for (int i = 5; i < t.length; i++)
			if (t[i].equals("readonly")) writable = false;
			else max = Short.parseShort(t[i]);
		lookup.add(new VarInfo(t[1], t[2], type >= 0 ? (short) type : Short.parseShort(t[3]),
				t[4].equals("-") ? "" : t[4], max, writable));
	}

	/** {station, address} of a variable name, or of a plain address at no station. */
	private String[] resolve(String name) {
		VarInfo vi = lookup.get(name);
		return vi == null || !vi.getName().equals(name) ? new String[] {"", name} : new String[] {vi.getNetworkAddress(), vi.getAddress()};
	}

	/** set ADDRESS VALUE...: integers, decimals or text. */
	private void plcSet(String[] t) {
		Object[] values = new Object[t.length - 2];
		for (int i = 0; i < values.length; i++) {
			String s = t[i + 2];
			try {
				values[i] = Long.valueOf(s);
			} catch (NumberFormatException e) {
				try {
					values[i] = Float.valueOf(s);
				} catch (NumberFormatException e2) {
					values[i] = s;
				}
			}
		}
		String[] a = resolve(t[1]);
		comm.getServer().set(a[0], a[1], values);
	}

	/**
	 * bean CLASS X Y W H [PROPERTY=VALUE...]; a class name not starting with "com." is taken in
	 * com.prinofen; PROPERTY[I]=VALUE sets element I of an indexed property.
	 */
	private Component create(String[] t) throws Exception {
		String cls = t[1].startsWith("com.") ? t[1] : "com.prinofen." + t[1];
		Component bean = (Component) Beans.instantiate(getClass().getClassLoader(), cls);
		// A bean dropped on a screen is connected to the editor's server before its properties are set.
		if (bean instanceof ServerChangeListener) ((ServerChangeListener) bean).serverChanged(new ServerChangeEvent(this, comm, lookup));
		bean.setBounds(Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4]), Integer.parseInt(t[5]));
		BeanInfo bi = beanInfo(bean.getClass());
		for (int i = 6; i < t.length; i++) {
			int eq = t[i].indexOf('=');
			String name = t[i].substring(0, eq);
			int br = name.indexOf('[');
			try {
				PropertyDescriptor pd = Arrays.stream(bi.getPropertyDescriptors())
						.filter(p -> p.getName().equals(br < 0 ? name : name.substring(0, br))).findFirst().orElseThrow(() -> new Exception("no property"));
				PropertyEditor ed = editor(pd, bean);
				Integer index = br < 0 ? null : Integer.valueOf(name.substring(br + 1, name.length() - 1));
				// The editor starts from the property's value (an element's), so a text it ignores leaves it as it was.
				Method read = br < 0 ? pd.getReadMethod() : ((IndexedPropertyDescriptor) pd).getIndexedReadMethod();
				if (read != null) ed.setValue(br < 0 ? read.invoke(bean) : read.invoke(bean, index));
				ed.setAsText(t[i].substring(eq + 1));
				if (br < 0) pd.getWriteMethod().invoke(bean, ed.getValue());
				else ((IndexedPropertyDescriptor) pd).getIndexedWriteMethod().invoke(bean, index, ed.getValue());
			} catch (Throwable e) {
				System.out.println("error: " + t[1] + "." + name + ": " + e);
			}
		}
		return bean;
	}

	/** The class's BeanInfo asked afresh, as a property sheet does: a bitmap BeanInfo picks its editor's list when asked. */
	private static BeanInfo beanInfo(Class<?> c) throws Exception {
		Introspector.flushFromCaches(c);
		return Introspector.getBeanInfo(c);
	}

	/** The property's own editor, else the one registered for its type, as a property sheet finds it. */
	private static PropertyEditor editor(PropertyDescriptor pd, Object bean) {
		PropertyEditor ed = pd.createPropertyEditor(bean);
		return ed != null ? ed : PropertyEditorManager.findEditor(pd.getPropertyType() != null ? pd.getPropertyType()
				: ((IndexedPropertyDescriptor) pd).getIndexedPropertyType());
	}

	/**
	 * Puts the beans in the frame at their bounds and connects them to the PLC; communication
	 * stops while the beans are swapped and starts again if it ran.
	 */
	private void show(ArrayList<Component> placed) {
		boolean started = comm.isStarted();
		comm.stop();
		ServerChangeEvent none = new ServerChangeEvent(this, null, null);
		for (Component bean : beans)
			if (bean instanceof ServerChangeListener) ((ServerChangeListener) bean).serverChanged(none);
		panel.removeAll();
		beans = placed;
		Rectangle all = new Rectangle(0, 0, 200, 100);
		for (Component bean : beans) {
			panel.add(bean);
			all.add(bean.getBounds());
		}
		ServerChangeEvent event = new ServerChangeEvent(this, comm, lookup);
		for (Component bean : beans) {
			if (bean instanceof ServerChangeListener) ((ServerChangeListener) bean).serverChanged(event);
			if (bean instanceof GraphicalObject) ((GraphicalObject) bean).enableUserInput();
		}
		if (started) comm.start();
		panel.setPreferredSize(all.getSize());
		pack();
		setVisible(true);
		repaint();
	}

	/** Runs one command and returns its answer. */
	private String command(String[] t) throws Exception {
		switch (t[0]) {
		case "set":
			plcSet(t);
			return "ok";
		case "get":
			String[] a = resolve(t[1]);
			Object[] v = comm.getServer().get(a[0], a[1], t.length > 2 ? Integer.parseInt(t[2]) : 1);
			StringBuilder sb = new StringBuilder();
			for (Object o : v) sb.append(sb.length() > 0 ? " " : "").append(o);
			return sb.toString();
		case "start":
			comm.start();
			return "started " + comm.isStarted();
		case "stop":
			comm.stop();
			return "started " + comm.isStarted();
		case "status":
			sb = new StringBuilder();
			for (int i = 0; i < beans.size(); i++) {
				Component bean = beans.get(i);
				sb.append(i).append(' ').append(bean.getClass().getName());
				if (bean instanceof GraphicalObject)
					sb.append(" status=\"").append(((GraphicalObject) bean).getStatus()).append("\" error=").append(((GraphicalObject) bean).isErrorStatus());
				sb.append('\n');
			}
			return sb.toString().trim();
		case "props":
			Component bean = beans.get(Integer.parseInt(t[1]));
			BeanInfo bi = beanInfo(bean.getClass());
			sb = new StringBuilder(bi.getBeanDescriptor().getDisplayName())
					.append(" icon16=").append(bi.getIcon(BeanInfo.ICON_COLOR_16x16) != null)
					.append(" icon32=").append(bi.getIcon(BeanInfo.ICON_COLOR_32x32) != null);
			for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
				if (pd.isHidden()) continue;
				sb.append("\n  ").append(pd.getDisplayName()).append(" = ");
				if (pd.getReadMethod() == null) {
					sb.append(pd instanceof IndexedPropertyDescriptor ? "(indexed)" : "(write-only)");
					continue;
				}
				try {
					PropertyEditor ed = editor(pd, bean);
					Object value = pd.getReadMethod().invoke(bean);
					if (ed == null) sb.append("(no editor) ").append(value);
					else {
						ed.setValue(value);
						sb.append(ed.getAsText());
					}
				} catch (Throwable e) {
					sb.append("error: ").append(e);
				}
			}
			return sb.toString();
		case "customize":
			Component target = beans.get(Integer.parseInt(t[1]));
			Class<?> cc = Introspector.getBeanInfo(target.getClass()).getBeanDescriptor().getCustomizerClass();
			if (cc == null) return "no customizer";
			Customizer c = (Customizer) cc.getDeclaredConstructor().newInstance();
			c.setObject(target);
			c.addPropertyChangeListener(e -> target.repaint());
			Dialog d = new Dialog(this, cc.getSimpleName());
			d.add((Component) c);
			d.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) { d.dispose(); }
			});
			d.pack();
			d.setVisible(true);
			return "customizer " + cc.getName() + " open";
		case "save":
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(t[1]));
			out.writeObject(beans.toArray(new Component[0]));
			out.close();
			return "saved " + beans.size() + " beans";
		case "load":
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(t[1]));
			Component[] loaded = (Component[]) in.readObject();
			in.close();
			show(new ArrayList<>(Arrays.asList(loaded)));
			return "loaded " + loaded.length + " beans";
		case "open":
			open(file(t[1]));
			return "opened " + screen;
		case "quit":
			System.exit(0);
		}
		return "error: unknown command";
	}

	/** Splits a line at blanks; double quotes hold blanks ("" is an empty word). */
	static String[] split(String line) {
		ArrayList<String> words = new ArrayList<>();
		StringBuilder w = null;
		boolean quoted = false;
		for (char ch : line.toCharArray()) {
			if (ch == '"') quoted = !quoted;
			else if (Character.isWhitespace(ch) && !quoted) {
				if (w != null) words.add(w.toString());
				w = null;
				continue;
			}
			if (w == null) w = new StringBuilder();
			if (ch != '"') w.append(ch);
		}
		if (w != null) words.add(w.toString());
		return words.toArray(new String[0]);
	}

	/** java com.prinofen.gde.Viewer SCREEN: shows the screen and answers commands on standard input. */
	public static void main(String[] args) throws Exception {
		Viewer viewer = new Viewer();
		EventQueue.invokeAndWait(() -> viewer.openDisplay(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] t = split(line);
			if (t.length == 0) continue;
			String[] answer = new String[1];
			EventQueue.invokeAndWait(() -> {
				try {
					answer[0] = viewer.command(t);
				} catch (Throwable e) {
					answer[0] = "error: " + e;
				}
			});
			System.out.println(answer[0]);
		}
		System.exit(0);
	}
}
