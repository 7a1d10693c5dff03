package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation library: a slider bound both ways to a double variable. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.setUserListener(value -> userInput("dragaction", variableOf("variable"), value));
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable":
      case "value": slider.setDoubleValue(number(value)); break;
      case "minimum": slider.setDoubleRange(number(value), slider.getDoubleMaximum()); break;
      case "maximum": slider.setDoubleRange(slider.getDoubleMinimum(), number(value)); break;
      case "format": slider.setFormat((String) value); break;
      case "ticks": slider.setTicks((int) number(value)); break;
      case "closest": slider.setClosest((Boolean) value); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.set(property, value);
    }
  }
}
