package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

/** Stand-in for the simulation library: a set of arrows from the points of arrays, drawn in a drawing panel. */
public class ControlArrowSet extends ControlDrawable {
  public ControlArrowSet() {
    super(new ElementSet());
  }
}
