package users.ntnu.fkh.sailboat_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

/**
 * Joins the sailboat model to its view. The model is set first, since the view's constructor asks for it; the
 * reset then initializes the model and shows the first frame.
 */
class sailboatSimulation extends Simulation {

  public sailboatSimulation(sailboat _model, String _replaceName, Frame _replaceOwnerFrame, URL _codebase, boolean _allowAutoplay) {
    setModel(_model);
    setView(new sailboatView(this, _replaceName, _replaceOwnerFrame));
    reset();
  }

}
