package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

/** Stand-in for the simulation library: a polygon through the points of two arrays, drawn in a drawing panel. */
public class ControlPoligon extends ControlDrawable {
  public ControlPoligon() {
    super(new InteractivePoligon());
  }
}
