package org.colos.ejs.library;

import javax.swing.Timer;

/**
 * Stand-in for the simulation library: runs a model and its view. The time loop is a Swing timer, so its frames
 * and the user's actions all run on the event thread and never interleave.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  private AbstractModel model;
  private View view;
  private boolean loopEnabled = true;
  private final Timer timer = new Timer(50, event -> frame());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  protected void setModel(AbstractModel model) { this.model = model; }

  protected void setView(View view) { this.view = view; }

  public AbstractModel getModel() { return model; }

  public View getView() { return view; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.update();
  }

  public void disableLoop() { loopEnabled = false; }

  public void enableLoop() { loopEnabled = true; }

  public void processArguments(String[] args) {
  }

  /** No translation ships with the program, so every key gives its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  private void frame() {
    if (!loopEnabled) return;
    for (int i = 0; i < model._getStepsPerDisplay(); i++) {
      model.step();
      model.update();
    }
    view.update();
  }
}
