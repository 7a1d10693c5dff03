package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** Stand-in for the simulation library: an arrow from a point, drawn in a drawing panel. */
public class ControlArrow extends ControlDrawable {
  public ControlArrow() {
    super(new InteractiveArrow());
  }
}
