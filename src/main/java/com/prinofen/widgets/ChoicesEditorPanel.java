package com.prinofen.widgets;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyEditor;
import java.util.Vector;

/**
 * Custom editor panel of a Choices property: a prompt above a text area holding one
 * "value=label" line per choice. Each edit that parses is handed to the editor as new Choices;
 * while a line does not parse the editor keeps its value.
 */
class ChoicesEditorPanel extends Panel implements TextListener {
	Label prompt = new Label();
	TextArea values = new TextArea(8, 20);
	private PropertyEditor editor;

	ChoicesEditorPanel(PropertyEditor ce) {
		editor = ce;
		setLayout(new BorderLayout());
		add(prompt, BorderLayout.NORTH);
		add(values, BorderLayout.CENTER);
		values.addTextListener(this);
	}

	public void textValueChanged(TextEvent e) {
		Choices c = parse(values.getText());
		if (c != null)
			editor.setValue(c);
	}

	/**
	 * Reads "value=label" lines (blank lines skipped); null when a line has no '=' or no integer
	 * value.
	 */
	static Choices parse(String text) {
		Vector v = new Vector(), l = new Vector();
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() == 0)
				continue;
			int eq = lines[i].indexOf('=');
			if (eq < 0)
				return null;
			try {
				v.addElement(Long.valueOf(lines[i].substring(0, eq).trim()));
			} catch (NumberFormatException ex) {
				return null;
			}
			l.addElement(lines[i].substring(eq + 1).trim());
		}
		long[] vals = new long[v.size()];
		String[] labels = new String[l.size()];
		for (int i = 0; i < vals.length; i++)
			vals[i] = ((Long) v.elementAt(i)).longValue();
		l.copyInto(labels);
		return new Choices(vals, labels);
	}
}
