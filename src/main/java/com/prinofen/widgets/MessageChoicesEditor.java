package com.prinofen.widgets;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * Property editor of the messages or images chosen by value (a Choices), edited as
 * "value=label" lines in MessageChoicesEditorPanel.
 */
public class MessageChoicesEditor extends PropertyEditorSupport {

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return new MessageChoicesEditorPanel(this);
	}

	/**
	 * The choices as "value=label" pairs separated by ", ".
	 */
	public String getAsText() {
		Choices c = (Choices) getValue();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < c.values.length; i++)
			sb.append(i > 0 ? ", " : "").append(c.values[i]).append('=').append(c.labels[i]);
		return sb.toString();
	}

	/**
	 * Reads the form getAsText gives: "value=label" pairs separated by commas.
	 */
	public void setAsText(String text) {
		Choices c = ChoicesEditorPanel.parse(text.replace(',', '\n'));
		if (c == null)
			throw new IllegalArgumentException(text);
		setValue(c);
	}
}
