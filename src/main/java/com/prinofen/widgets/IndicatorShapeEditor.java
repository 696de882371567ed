/*
 * Property editor that shows an indicator light's shape as one of four localized names and stores
 * it as the matching int shape constant. The names come from the string bundle for the configured
 * language and are indexed by the IndicatorLightGui shape constants.
 */
package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

public class IndicatorShapeEditor extends PropertyEditorSupport {
	private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";
	private static final String language = GlobalConfig.getLanguage();

	/**
	 * Loaded once at class initialization; a missing bundle or key makes class initialization
	 * fail.
	 */
	private static final ResourceBundle strings = ResourceBundle.getBundle(bundle, new Locale(language, ""));

	// static initializers are executed in order, so the strings are loaded before the tags are filled.
	private static String[] tags = new String[4];

	static {
		tags[IndicatorLightGui.RECT_SHAPE] = strings.getString("RECT_LIGHT");
		tags[IndicatorLightGui.RNDRECT_SHAPE] = strings.getString("RNDRECT_LIGHT");
		tags[IndicatorLightGui.OVAL_SHAPE] = strings.getString("OVAL_LIGHT");
		tags[IndicatorLightGui.CIRCLE_SHAPE] = strings.getString("CIRCLE_LIGHT");
	}
	private int idShape;

	public IndicatorShapeEditor() {
	}

	public Object getValue() {
		return new Integer(idShape);
	}

	/**
	 * Unlike the inherited setValue, this does not notify listeners; a non-Integer argument throws
	 * ClassCastException.
	 */
	public void setValue(Object o) {
		idShape = ((Integer) o).intValue();
	}

	public String getAsText() {
		// An idShape outside 0..3 makes this array lookup throw.
		return tags[idShape];
	}

	public void setAsText(String str) throws IllegalArgumentException {
		for (int i = 0; i < tags.length; i++)
			if (str.equals(tags[i])) {
				idShape = i;
				firePropertyChange();
				return;
			}
		// Text that matches no tag is rejected and leaves idShape unchanged.
		throw new IllegalArgumentException(str);
	}

	public String[] getTags() {
		return tags;
	}

	public String getJavaInitializationString() {
		// For example, the oval shape yields the source text (int)2.
		return "(int)" + idShape;
	}

}
