package com.prinofen.widgets;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Told when the user has entered a value to write (Enter or the Set button).
 */
public interface InputActionListener extends EventListener {
	void inputActionPerformed(ActionEvent e);
}
