package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Property editor for the values a PushButton writes: a Number[] shown as text, the numbers
 * separated by commas, for example "1, 0, 2.5". Whole numbers become Long, others Float. At
 * least one number is needed.
 */
public class ValuesEditor extends PropertyEditorSupport
{
	public String getAsText()
	{
		Number[] values = (Number[]) getValue();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) buf.append(", ");
			buf.append(values[i]);
		}
		return buf.toString();
	}

	/**
	 * Numbers may be separated by commas and blanks. A word that is not a number, or no number at
	 * all where one is needed, is rejected.
	 */
	public void setAsText(String text) throws IllegalArgumentException
	{
		StringTokenizer st = new StringTokenizer(text, ", \t\n");
		Number[] values = new Number[st.countTokens()];
		if (values.length == 0 && !isEmptyAllowed())
			throw new IllegalArgumentException(text);
		for (int i = 0; i < values.length; i++) {
			String s = st.nextToken();
			try {
				values[i] = Long.valueOf(s);
			} catch (NumberFormatException nfe) {
				values[i] = Float.valueOf(s);
			}
		}
		setValue(values);
	}

	protected boolean isEmptyAllowed()
	{
		return false;
	}
}
