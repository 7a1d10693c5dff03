package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation library: a check box bound both ways to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> userInput("action", variableOf("variable"), box.isSelected()));
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("variable")) box.setSelected((Boolean) value);
    else if (property.equals("text")) box.setText(String.valueOf(value));
    else super.set(property, value);
  }
}
