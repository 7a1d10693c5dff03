package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the simulation library: a panel that draws its child elements in world coordinates. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(number(value)); break;
      case "maximumX": panel.setMaximumX(number(value)); break;
      case "minimumY": panel.setMinimumY(number(value)); break;
      case "maximumY": panel.setMaximumY(number(value)); break;
      case "square": panel.setSquare((Boolean) value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((InteractiveElement) child.getObject()); }

  @Override
  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
