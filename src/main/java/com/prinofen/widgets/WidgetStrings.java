package com.prinofen.widgets;

import java.text.MessageFormat;

/**
 * Texts shown by the widgets at run time, from the same bundle as BeanBoxStrings.
 */
class WidgetStrings
{
	static String getString(String key)
	{
		return BeanBoxStrings.getString(key);
	}

	/**
	 * The text of key with {0}, {1}... replaced by args.
	 */
	static String getFormattedString(String key, Object[] args)
	{
		return MessageFormat.format(getString(key), args);
	}
}
