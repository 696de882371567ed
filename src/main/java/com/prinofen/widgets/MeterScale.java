package com.prinofen.widgets;

import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * The arc scale of the meter. MScale draws index 0 at the right end of the arc, so the labels run
 * from maximum down to minimum and the dial rises from left to right.
 */
class MeterScale extends MScale {
	static final long serialVersionUID = -2964110457019368741L;

	/**
	 * The radial room of a label: the widest label and a small gap.
	 */
	int getLabelLength() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		int w = 0;
		for (int i = 0; i <= majorTics; i++)
			w = Math.max(w, fm.stringWidth(majorLabel(i)));
		return w + 4;
	}

	String getLabel(int index) {
		return majorLabel(majorTics - index);
	}
}
