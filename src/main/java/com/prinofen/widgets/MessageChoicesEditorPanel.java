/*
 * Preloads the choice editor's text area with one "value=label" line for each current choice.
 */
package com.prinofen.widgets;

 class MessageChoicesEditorPanel extends ChoicesEditorPanel
{
  MessageChoicesEditorPanel(MessageChoicesEditor ce)
  {
    super(ce);

    prompt.setText(BeanBoxStrings.getString("ENTER_CHOICES_PROMPT"));
    values.setColumns(40);
    Choices choices = (Choices) ce.getValue();

    for (int i = 0; i < choices.values.length; i++)
      values.append(choices.values[i] + "=" + choices.labels[i] + "\n");
  }
}
