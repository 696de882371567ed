package com.prinofen.widgets_etg1010;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// close the variable lookup dialog when the parent is closed.
final class IndicatorCardWindowListener extends WindowAdapter {
	/**
	 * Card whose variable lookup dialog is closed with the window.
	 */
	final MotorControlCustomizer.IndicatorCard card;
	IndicatorCardWindowListener(MotorControlCustomizer.IndicatorCard card) {
		this.card = card;
	}
	
	/**
	 * Keeps the lookup dialog from staying open after its parent window is gone.
	 */
	public void windowClosed(WindowEvent event) {
		card.address.closeVarLookupDlg();
	}
}
