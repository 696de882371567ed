package com.prinofen.widgets;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/// window listener for the Address view lookup
final class IndicatorCardWindowListener extends WindowAdapter
{
  final MotorControlCustomizer.IndicatorCard card;

  IndicatorCardWindowListener(MotorControlCustomizer.IndicatorCard card)
  {
	this.card = card;
  }
  
  /**
   * Closing the window also closes the card's variable lookup dialog.
   */
  public void windowClosed(WindowEvent e)
  {
	card.address.closeVarLookupDlg();
  }
}
