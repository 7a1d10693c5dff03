package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** Stand-in for the simulation library: a rectangle or ellipse at a point, drawn in a drawing panel. */
public class ControlParticle extends ControlDrawable {
  public ControlParticle() {
    super(new InteractiveParticle());
  }
}
