package org.opensourcephysics.numerics;

/**
 * Stand-in for the simulation library: the midpoint method. A step takes the rate at the state, goes half a step
 * with it, takes the rate there, and goes a whole step from the start with that rate, changing the state in place.
 */
public class EulerRichardson {
  private final ODE ode;
  private double stepSize;
  private double[] rate;
  private double[] midpoint;

  public EulerRichardson(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    rate = new double[ode.getState().length];
    midpoint = new double[rate.length];
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midpoint[i] = state[i] + rate[i] * stepSize / 2.0;
    ode.getRate(midpoint, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
    return stepSize;
  }
}
