package com.prinofen.widgets;

/**
 * The striped bargraph described by ExtBargraphStrieBeanInfo, drawn by ExtBargraphStrieGui.
 */
public class ExtBargraphStrie extends ExtBargraphStrieGui
{
  static final long serialVersionUID = -8429157360641873905L;
}
