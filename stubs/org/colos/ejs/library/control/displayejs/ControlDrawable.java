package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Stand-in for the simulation library: the base of the elements drawn in a drawing panel. It hands each property
 * to its drawable, and a drag of the drawable's (x, y) point back as the user's input to the x and y variables.
 */
public abstract class ControlDrawable extends ControlElement {
  private final InteractiveElement drawable;

  protected ControlDrawable(InteractiveElement drawable) {
    this.drawable = drawable;
    drawable.setDragListener((x, y) -> userInput("dragaction", variableOf("x"), x, variableOf("y"), y));
  }

  @Override
  public Object getObject() { return drawable; }

  @Override
  protected void set(String property, Object value) {
    drawable.setProperty(property, property.endsWith("olor") ? color(value) : value);
  }
}
