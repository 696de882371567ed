package com.prinofen.widgets;

/**
 * Property editor for a PushButton's reset values. Unlike the values, they may be empty, which
 * means that no reset write follows the click.
 */
public class ResetValuesEditor extends ValuesEditor
{
	protected boolean isEmptyAllowed()
	{
		return true;
	}
}
