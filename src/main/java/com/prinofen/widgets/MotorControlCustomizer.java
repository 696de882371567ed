package com.prinofen.widgets;

import com.prinofen.gde.AddressViewPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Customizer of MotorControl, the only place where its parts are set: the outer label and border
 * width, and one card each for the indicator light and the top and bottom push buttons, chosen
 * with a Choice. Enter in a field, or Apply, writes every field into the bean and fires a
 * property change; the fields then show what the bean holds.
 */
public class MotorControlCustomizer extends Panel implements Customizer, ActionListener, ItemListener
{
  protected MotorControl bean;
  private PropertyChangeSupport support = new PropertyChangeSupport(this);

  /** The rows of the outer settings; a subclass may add its own. */
  protected Panel general = new Panel(new GridLayout(0, 2));
  TextField label = new TextField(16);
  TextField borderWidth = new TextField(4);

  protected IndicatorCard indicator = new IndicatorCard(this);
  protected PushButtonCard topButton = new PushButtonCard(this);
  protected PushButtonCard bottomButton = new PushButtonCard(this);
  private Choice cardChoice = new Choice();
  private CardLayout cardLayout = new CardLayout();
  private Panel cards = new Panel(cardLayout);
  Button apply = new Button(BeanBoxStrings.getString("APPLY_LBL"));

  public MotorControlCustomizer()
  {
    setLayout(new BorderLayout());
    addRow(general, "LABEL_PROP", label, this);
    addRow(general, "BORDERWIDTH_PROP", borderWidth, this);
    Panel north = new Panel(new BorderLayout());
    north.add(general, BorderLayout.CENTER);
    north.add(cardChoice, BorderLayout.SOUTH);
    add(north, BorderLayout.NORTH);

    addCard(indicator, "INDICATORLT_NAME");
    addCard(topButton, "TOPBUTTON_CARD");
    addCard(bottomButton, "BOTTOMBUTTON_CARD");
    cardChoice.addItemListener(this);
    add(cards, BorderLayout.CENTER);

    apply.addActionListener(this);
    Panel south = new Panel();
    south.add(apply);
    add(south, BorderLayout.SOUTH);
  }

  private void addCard(Panel card, String key)
  {
    String name = BeanBoxStrings.getString(key);
    cardChoice.add(name);
    cards.add(card, name);
  }

  /**
   * Adds a row: the text of key, then the field; Enter in a text field reaches l.
   */
  protected static void addRow(Panel p, String key, Component field, ActionListener l)
  {
    p.add(new Label(BeanBoxStrings.getString(key)));
    p.add(field);
    if (field instanceof TextField) ((TextField) field).addActionListener(l);
  }

  public void setObject(Object obj)
  {
    bean = (MotorControl) obj;
    label.setText(bean.getLabel());
    borderWidth.setText(String.valueOf(bean.getBorderWidth()));
    indicator.read(bean.getIndicator());
    topButton.read(bean.getTopButton());
    bottomButton.read(bean.getBottomButton());
  }

  /**
   * Writes every field into the bean. A field that does not parse throws
   * IllegalArgumentException, and the fields after it are not written.
   */
  protected void apply()
  {
    bean.setLabel(label.getText());
    bean.setBorderWidth(Integer.parseInt(borderWidth.getText().trim()));
    indicator.apply(bean.getIndicator());
    topButton.apply(bean.getTopButton());
    bottomButton.apply(bean.getBottomButton());
  }

  public void actionPerformed(ActionEvent e)
  {
    try {
      apply();
    } catch (IllegalArgumentException iae) {
      getToolkit().beep();
    }
    support.firePropertyChange("", null, null);
    setObject(bean);
  }

  public void itemStateChanged(ItemEvent e)
  {
    cardLayout.show(cards, cardChoice.getSelectedItem());
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    support.removePropertyChangeListener(l);
  }

  /**
   * Once the customizer is in its window, closing that window also closes the cards' variable
   * lookup dialogs.
   */
  public void addNotify()
  {
    super.addNotify();
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof Window) {
        addWindowListeners((Window) c);
        break;
      }
    }
  }

  protected void addWindowListeners(Window w)
  {
    w.addWindowListener(new IndicatorCardWindowListener(indicator));
    w.addWindowListener(new PushButtonCardWindowListener(topButton));
    w.addWindowListener(new PushButtonCardWindowListener(bottomButton));
  }

  /**
   * The indicator light's address, words and flash interval.
   */
  public static class IndicatorCard extends Panel
  {
    public AddressViewPanel address = new AddressViewPanel();
    TextField onWord = new TextField(12);
    TextField offWord = new TextField(12);
    TextField flashInterval = new TextField(6);

    IndicatorCard(ActionListener l)
    {
      setLayout(new GridLayout(0, 2));
      addRow(this, "ADDRESS_PROP", address, l);
      addRow(this, "ON_WORD_PROP", onWord, l);
      addRow(this, "OFF_WORD_PROP", offWord, l);
      addRow(this, "FLASHING_PROP", flashInterval, l);
    }

    void read(IndicatorLight light)
    {
      address.setText(light.getAddress());
      onWord.setText(light.getOnWord());
      offWord.setText(light.getOffWord());
      flashInterval.setText(String.valueOf(light.getFlashInterval()));
    }

    void apply(IndicatorLight light)
    {
      light.setAddress(address.getText());
      light.setOnWord(onWord.getText());
      light.setOffWord(offWord.getText());
      light.setFlashInterval(Integer.parseInt(flashInterval.getText().trim()));
    }
  }

  /**
   * A push button's address, button label, values, reset values and reset delay.
   */
  public static class PushButtonCard extends Panel
  {
    public AddressViewPanel address = new AddressViewPanel();
    TextField buttonLabel = new TextField(12);
    TextField values = new TextField(12);
    TextField resetValues = new TextField(12);
    TextField resetDelay = new TextField(6);

    PushButtonCard(ActionListener l)
    {
      setLayout(new GridLayout(0, 2));
      addRow(this, "ADDRESS_PROP", address, l);
      addRow(this, "BTNLABEL_PROP", buttonLabel, l);
      addRow(this, "VALUES_PROP", values, l);
      addRow(this, "RESETVALUES_PROP", resetValues, l);
      addRow(this, "RESETDELAY_PROP", resetDelay, l);
    }

    void read(PushButton btn)
    {
      address.setText(btn.getAddress());
      buttonLabel.setText(btn.getButtonLabel());
      ValuesEditor ed = new ValuesEditor();
      ed.setValue(btn.getValues());
      values.setText(ed.getAsText());
      ed.setValue(btn.getResetValues());
      resetValues.setText(ed.getAsText());
      resetDelay.setText(String.valueOf(btn.getResetDelay()));
    }

    void apply(PushButton btn)
    {
      btn.setAddress(address.getText());
      btn.setButtonLabel(buttonLabel.getText());
      ValuesEditor ed = new ValuesEditor();
      ed.setAsText(values.getText());
      btn.setValues((Number[]) ed.getValue());
      ed = new ResetValuesEditor();
      ed.setAsText(resetValues.getText());
      btn.setResetValues((Number[]) ed.getValue());
      btn.setResetDelay(Integer.parseInt(resetDelay.getText().trim()));
    }
  }
}
