package org.colos.ejs.library;

/**
 * Stand-in for the simulation library: the base of a model. Its actions act on the model's simulation, and the
 * simulation runs the model through the abstract methods.
 */
public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract Simulation getSimulation();

  public abstract View getView();

  public abstract int _getStepsPerDisplay();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _reset() { getSimulation().reset(); }

  /** Run when the window closes: stops the simulation and frees the model's memory. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }
}
