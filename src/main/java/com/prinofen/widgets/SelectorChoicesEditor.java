package com.prinofen.widgets;

import java.awt.Component;

/**
 * Property editor of a selector's choices (a Choices): the value each position writes and the
 * label the list scale shows for it, edited as "value=label" lines.
 */
public class SelectorChoicesEditor extends MessageChoicesEditor {

	public Component getCustomEditor() {
		MessageChoicesEditorPanel p = (MessageChoicesEditorPanel) super.getCustomEditor();
		p.prompt.setText(BeanBoxStrings.getString("ENTER_SELECTOR_CHOICES_PROMPT"));
		return p;
	}
}
