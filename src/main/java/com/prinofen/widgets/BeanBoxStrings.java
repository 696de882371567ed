package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Palette names and property names of the beans, read from the bundle
 * BeanBoxStrBundle in the configured language.
 */
public class BeanBoxStrings
{
	private static final ResourceBundle strings = ResourceBundle.getBundle("com.prinofen.widgets.BeanBoxStrBundle", new Locale(GlobalConfig.getLanguage(), ""));

	public static String getString(String key)
	{
		return strings.getString(key);
	}
}
