package org.colos.ejs.library.external;

/** Stand-in for the simulation library: the external applications of a model. None is ever connected here. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Object model) {
  }

  /** No external application is connected, so there are no initial conditions to reset. */
  public void resetIC() {
  }
}
