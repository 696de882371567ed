/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import com.prinofen.vars.VarLookup;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;

/**
 * An address field with a "..." button that opens a variable-lookup dialog listing the
 * variables of the loaded lookup; picking one puts its name in the field.
 */
public class AddressViewPanel extends Panel {
	private TextField address = new TextField(16);
	private transient Dialog varLookupDlg;

	public AddressViewPanel() {
		super(new BorderLayout());
		Button browse = new Button("...");
		browse.addActionListener(e -> openVarLookupDlg());
		add(address, BorderLayout.CENTER);
		add(browse, BorderLayout.EAST);
	}

	public String getText() {
		return address.getText();
	}

	public void setText(String text) {
		address.setText(text);
	}

	private void openVarLookupDlg() {
		closeVarLookupDlg();
		Component w = this;
		while (w != null && !(w instanceof Window)) w = w.getParent();
		Dialog dlg = new Dialog((Window) w, "Variables");
		List list = new List(10);
		VarLookup lookup = VarLookup.getLoaded();
		if (lookup != null) {
			ArrayList<String> names = Collections.list(lookup.names());
			Collections.sort(names);
			for (String name : names) list.add(name);
		}
		list.addActionListener(e -> { setText(e.getActionCommand()); closeVarLookupDlg(); });
		dlg.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { closeVarLookupDlg(); }
		});
		dlg.add(list);
		dlg.pack();
		dlg.setVisible(true);
		varLookupDlg = dlg;
	}

	/** Closes the variable-lookup dialog if it is open. */
	public void closeVarLookupDlg() {
		if (varLookupDlg != null) {
			varLookupDlg.dispose();
			varLookupDlg = null;
		}
	}
}
