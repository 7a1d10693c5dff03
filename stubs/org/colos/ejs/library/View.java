package org.colos.ejs.library;

/** Stand-in for the simulation library: what the simulation and the control call on a model's view. */
public interface View {
  void reset();

  void update();

  void read(String variable);

  void propagateValues();
}
