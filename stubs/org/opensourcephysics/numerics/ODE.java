package org.opensourcephysics.numerics;

/** Stand-in for the simulation library: a system of ordinary differential equations, state' = rate(state). */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
