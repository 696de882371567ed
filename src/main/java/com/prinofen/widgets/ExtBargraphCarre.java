package com.prinofen.widgets;

/**
 * The square bargraph described by ExtBargraphCarreBeanInfo, drawn by ExtBargraphCarreGui.
 */
public class ExtBargraphCarre extends ExtBargraphCarreGui
{
  static final long serialVersionUID = 3061846735289140522L;
}
