package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

/** Stand-in for the simulation library: a text at a point, drawn in a drawing panel. */
public class ControlText extends ControlDrawable {
  public ControlText() {
    super(new InteractiveText());
  }
}
