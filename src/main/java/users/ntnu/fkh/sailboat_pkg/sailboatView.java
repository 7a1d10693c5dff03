/*
 * Builds and drives the Swing window of a sailboat simulation and keeps it in step with the public
 * fields of its `sailboat` model. The constructor resets the model, builds every control on the
 * Swing event thread, and registers one listener per model variable name. Values then move both
 * ways. `propagateValues` copies every model field (plus the play and pause flags) into the view
 * under the same name. `read(String)` copies one named view value back into the matching model
 * field. Buttons, sliders and draggable figures call model methods named in their property
 * strings, and `reset` restores the literal properties each element was created with.
 */
package users.ntnu.fkh.sailboat_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A view that extends the EJS control container, so elements, named variables, targets and
 * listeners are all held by the inherited machinery. This class only declares them and maps names
 * to model fields.
 */
class sailboatView extends EjsControl implements View {
  /**
   * The simulation this view belongs to. It supplies the model, the play and pause state shown
   * through `_isPlaying` and `_isPaused`, and the translated strings for titles, labels and slider
   * formats.
   */
  private sailboatSimulation _simulation;
  /**
   * The simulation's model cast to `sailboat`. `read(String)` writes its public fields directly
   * and `propagateValues` reads them, so each view variable name must match one of its fields in
   * both name and type.
   */
  private sailboat _model;


// VARIABLE DECLARATIONS
  public Component Frame;
  /**
   * The south strip of the frame that holds the button column on its east side and the slider and
   * checkbox row in its centre. Like every element field below, it is null until `createControl`
   * has run and stores the Swing object that `getObject` returned.
   */
  public JPanel Panel;
  /**
   * Single-column grid on the east of `Panel`, stacking the reset and play/pause buttons.
   */
  public JPanel Panel2;
  /**
   * Button that calls the model's reset action; it is enabled only while `_isPaused` is true.
   */
  public JButton reset;
  /**
   * One-row grid in the centre of `Panel` that holds the three sliders and the checkbox column, in
   * that order.
   */
  public JPanel Panel1;
  /**
   * Checkbox bound to the model's `showF` flag, which also sets whether the `ArrowF` and `Arrowbf`
   * arrows are visible.
   */
  public JCheckBox showF;
  public JPanel Panel3;
  /**
   * Checkbox bound to the model's `bgmove` flag; its label comes from the model string `l_bg`.
   */
  public JCheckBox coor;
  /**
   * Button whose text is the model's `label` string and whose action is the model's play/pause
   * method; it is always enabled.
   */
  public JButton playpause;
  /**
   * Slider bound to the model variable `ctaa`, not `cta`. Its limits come from model methods, it
   * snaps to the closest of 37 ticks, and it is enabled only while paused.
   */
  public JSliderDouble cta;
  /**
   * Slider bound to `cta2a`, limited by `amin` and `amax`, with 10 ticks and no snapping; no
   * enabled condition is set, so it stays enabled.
   */
  public JSliderDouble cta2;
  /**
   * Slider bound to `cta3a`, sharing the `amin`/`amax` limits, snapping to 19 ticks, and enabled
   * only while `_isPlaying` is true, the opposite of `cta`.
   */
  public JSliderDouble cta3;
  /**
   * Drawing area in the centre of the frame. Autoscale is off and the axes are pinned to
   * `xmin`/`xmax` and `ymin`/`ymax` with a square aspect, so every figure below is placed in those
   * model coordinates.
   */
  public DrawingPanel2D DrawingPanel;
  /**
   * Open polyline with up to `ng4` points taken from `GX`/`GY` and offset by `gx`/`gy`; it is not
   * interactive.
   */
  public InteractivePoligon PolygonGrid;
  /**
   * Set of `n` arrows whose tails come from `PX`/`PY` and whose components come from `DX`/`DY`,
   * shown only while the model's `wind` flag is true.
   */
  public ElementSet ArrowSetwind;
  /**
   * Draggable ellipse centred at (`x`,`y`), sized by `size1` × `size2` and turned by the model
   * angle `cta`; dragging calls the model's boat drag method.
   */
  public InteractiveParticle boat;
  /**
   * Magenta arrow drawn from (`xf`,`yf`) with components `bfx`,`bfy` and model-computed scales,
   * visible with `showF`.
   */
  public InteractiveArrow Arrowbf;
  /**
   * Arrow drawn from the same point (`xf`,`yf`) as `Arrowbf`, but with components `fx`,`fy`; also
   * visible only with `showF`.
   */
  public InteractiveArrow ArrowF;
  /**
   * Red arrow attached to the boat position (`x`,`y`) with components `gvx`,`gvy`, scaled by
   * `scale` on both axes.
   */
  public InteractiveArrow boatV;
  /**
   * Yellow arrow from (`xf`,`yf`) whose x component is bound to `zero` and whose y component is
   * bound to `bfy`; it is created and reset with `visible` false.
   */
  public InteractiveArrow ArrowVf;
  /**
   * Red rectangle anchored at its north edge on (`xh`,`yh`); its width and angle come from model
   * methods, its height from `size`, and it cannot be dragged.
   */
  public InteractiveParticle helm;
  /**
   * Draggable cyan rectangle anchored at its south edge on (`x2`,`y2`) and turned by `cta2`; its
   * size comes from model methods and dragging calls the model's Particle drag method.
   */
  public InteractiveParticle Particle;
  /**
   * Magenta text at the top-left corner (`xmin`,`ymax`) showing the model string `textnf`, with
   * visibility decided by a model method.
   */
  public InteractiveText TextNF;
  /**
   * Red label "V" placed and shown through model methods and turned by `cta2`.
   */
  public InteractiveText TextV;
  /**
   * Dark grey label "F" placed and shown through model methods and turned by `cta2`, anchored
   * south-east where `TextV` is anchored south-west.
   */
  public InteractiveText TextF;
  /**
   * Vertical slider on the east of the frame, bound to `wsize`. Its maximum is bound to the model
   * variable `zero` and its minimum comes from a model method.
   */
  public JSliderDouble Sliderwsize;
// End of variable declarations


  public sailboatView(sailboatSimulation _simulation,String _name,Frame _frame) {
    // Passes the simulation to the base container, then registers the simulation and model as
    // targets named `_simulation` and `_model`; the action and property strings in `createControl`
    // refer to them by those names.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (sailboat) _simulation.getModel();
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before `initialize` and the first `update`, so the view's first values
    // come from a freshly reset model.
    _model.reset();
    initialize();
    // Updates that would write back to the simulation are switched off while the controls are
    // built, and switched on again only after the second `update`.
    setUpdateSimulation(false);
    try {
      // If the `jnlp.codebase` property is absent, `System.getProperty` returns null, `new
      // URL(null)` throws, and the empty catch leaves the codebase unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { /* do nothing */ }
    // First update, run before any element exists.
    update();
    // Elements are Swing components, so they are built on the event dispatch thread: directly if
    // the constructor already runs there, otherwise through `invokeAndWait`.
    if(SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        // `invokeAndWait` blocks until `createControl` has finished, so the menu entries and the
        // second `update` below see every element. If the wait is interrupted or `createControl`
        // throws, the stack trace is printed and construction goes on without the controls being
        // guaranteed to exist.
        SwingUtilities.invokeAndWait( new Runnable() {
          public void run () { 
            createControl();
          }
        });
      } catch(InvocationTargetException ex) { ex.printStackTrace();
      } catch(InterruptedException ex) { ex.printStackTrace();
      }
    }
    // Runs after `createControl` so the menu entries can cover every element it added.
    addElementsMenuEntries();
    // Second update, now that the elements exist, followed by turning simulation updates back on.
    update();
    setUpdateSimulation(true);
    // Pairs each model variable name with an `apply` action for that same name; each name
    // registered here has a matching branch in `read(String)` and a matching `setValue` in
    // `propagateValues`.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("label", "apply(\"label\")");
    addListener("size1", "apply(\"size1\")");
    addListener("size2", "apply(\"size2\")");
    addListener("L", "apply(\"L\")");
    addListener("L2", "apply(\"L2\")");
    addListener("m", "apply(\"m\")");
    addListener("scale", "apply(\"scale\")");
    // The `l_` names are strings used as button, slider and checkbox captions through the `%name%`
    // patterns in `createControl`.
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("l_hangle", "apply(\"l_hangle\")");
    addListener("l_sangle", "apply(\"l_sangle\")");
    addListener("l_rudder", "apply(\"l_rudder\")");
    addListener("l_showf", "apply(\"l_showf\")");
    addListener("l_bg", "apply(\"l_bg\")");
    addListener("l_netforce", "apply(\"l_netforce\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    // `cta` is the boat angle, while the slider element that is also named `cta` is bound to the
    // separate variable `ctaa`; both names are registered.
    addListener("cta", "apply(\"cta\")");
    addListener("x0", "apply(\"x0\")");
    addListener("y0", "apply(\"y0\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("cta2", "apply(\"cta2\")");
    addListener("xf", "apply(\"xf\")");
    addListener("yf", "apply(\"yf\")");
    addListener("fx", "apply(\"fx\")");
    addListener("fy", "apply(\"fy\")");
    addListener("f", "apply(\"f\")");
    addListener("bf", "apply(\"bf\")");
    addListener("bfx", "apply(\"bfx\")");
    addListener("bfy", "apply(\"bfy\")");
    addListener("b", "apply(\"b\")");
    addListener("T", "apply(\"T\")");
    addListener("cta3", "apply(\"cta3\")");
    addListener("cta3a", "apply(\"cta3a\")");
    addListener("xh", "apply(\"xh\")");
    addListener("yh", "apply(\"yh\")");
    addListener("omega", "apply(\"omega\")");
    addListener("turncst", "apply(\"turncst\")");
    addListener("n", "apply(\"n\")");
    // `PX`, `PY`, `DX`, `DY`, `GX` and `GY` are arrays; `read(String)` copies them element by
    // element rather than replacing the model arrays.
    addListener("PX", "apply(\"PX\")");
    addListener("PY", "apply(\"PY\")");
    addListener("DX", "apply(\"DX\")");
    addListener("DY", "apply(\"DY\")");
    addListener("pi", "apply(\"pi\")");
    addListener("npi", "apply(\"npi\")");
    addListener("tsum", "apply(\"tsum\")");
    addListener("wind", "apply(\"wind\")");
    addListener("a2c", "apply(\"a2c\")");
    addListener("cta2a", "apply(\"cta2a\")");
    addListener("ctaa", "apply(\"ctaa\")");
    addListener("amin", "apply(\"amin\")");
    addListener("amax", "apply(\"amax\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("wsize", "apply(\"wsize\")");
    // `showF` is both the checkbox variable and the visibility of the two force arrows, so its
    // listener keeps the arrows and the checkbox together.
    addListener("fshow", "apply(\"fshow\")");
    addListener("textnf", "apply(\"textnf\")");
    addListener("showF", "apply(\"showF\")");
    addListener("ng", "apply(\"ng\")");
    addListener("ng2", "apply(\"ng2\")");
    addListener("ng4", "apply(\"ng4\")");
    addListener("GX", "apply(\"GX\")");
    addListener("GY", "apply(\"GY\")");
    addListener("gx", "apply(\"gx\")");
    addListener("gy", "apply(\"gy\")");
    addListener("gvx", "apply(\"gvx\")");
    addListener("gvy", "apply(\"gvy\")");
    addListener("gdx", "apply(\"gdx\")");
    addListener("gdy", "apply(\"gdy\")");
    addListener("zero", "apply(\"zero\")");
    // Last of the registered names; a new model variable needs an entry here, a branch in
    // `read(String)` and a `setValue` in `propagateValues`.
    addListener("bgmove", "apply(\"bgmove\")");
  }

  /**
   * Bulk read does nothing; all copying from view to model is done one variable at a time in
   * `read(String)`.
   */
  public void read() {
  }

  /**
   * Copies the view value named `_vname` into the model field of the same name, using the getter
   * that matches the field's type. The branches are separate `if` statements, not `else if`, so
   * every name is tested on each call, but names are distinct, so at most one assigns. An unknown
   * or null name matches nothing and leaves the model unchanged.
   */
  public void read(String _vname) {
    // `getDouble` is used for `double` model fields such as `range`; pairing the wrong getter with
    // a field type would not compile.
    if("range".equals(_vname)) 
      _model.range = getDouble("range");
    if("xmin".equals(_vname)) 
      _model.xmin = getDouble("xmin");
    if("xmax".equals(_vname)) 
      _model.xmax = getDouble("xmax");
    if("ymin".equals(_vname)) 
      _model.ymin = getDouble("ymin");
    if("ymax".equals(_vname)) 
      _model.ymax = getDouble("ymax");
    if("t".equals(_vname)) 
      _model.t = getDouble("t");
    if("dt".equals(_vname)) 
      _model.dt = getDouble("dt");
    if("size".equals(_vname)) 
      _model.size = getDouble("size");
    // Text variables such as `label` and the `l_` captions are read with `getString`.
    if("label".equals(_vname)) 
      _model.label = getString("label");
    if("size1".equals(_vname)) 
      _model.size1 = getDouble("size1");
    if("size2".equals(_vname)) 
      _model.size2 = getDouble("size2");
    if("L".equals(_vname)) 
      _model.L = getDouble("L");
    if("L2".equals(_vname)) 
      _model.L2 = getDouble("L2");
    if("m".equals(_vname)) 
      _model.m = getDouble("m");
    if("scale".equals(_vname)) 
      _model.scale = getDouble("scale");
    if("l_play".equals(_vname)) 
      _model.l_play = getString("l_play");
    if("l_pause".equals(_vname)) 
      _model.l_pause = getString("l_pause");
    if("l_reset".equals(_vname)) 
      _model.l_reset = getString("l_reset");
    if("l_init".equals(_vname)) 
      _model.l_init = getString("l_init");
    if("l_hangle".equals(_vname)) 
      _model.l_hangle = getString("l_hangle");
    if("l_sangle".equals(_vname)) 
      _model.l_sangle = getString("l_sangle");
    if("l_rudder".equals(_vname)) 
      _model.l_rudder = getString("l_rudder");
    if("l_showf".equals(_vname)) 
      _model.l_showf = getString("l_showf");
    if("l_bg".equals(_vname)) 
      _model.l_bg = getString("l_bg");
    if("l_netforce".equals(_vname)) 
      _model.l_netforce = getString("l_netforce");
    if("x".equals(_vname)) 
      _model.x = getDouble("x");
    if("y".equals(_vname)) 
      _model.y = getDouble("y");
    if("vx".equals(_vname)) 
      _model.vx = getDouble("vx");
    if("vy".equals(_vname)) 
      _model.vy = getDouble("vy");
    if("cta".equals(_vname)) 
      _model.cta = getDouble("cta");
    if("x0".equals(_vname)) 
      _model.x0 = getDouble("x0");
    if("y0".equals(_vname)) 
      _model.y0 = getDouble("y0");
    if("x2".equals(_vname)) 
      _model.x2 = getDouble("x2");
    if("y2".equals(_vname)) 
      _model.y2 = getDouble("y2");
    if("cta2".equals(_vname)) 
      _model.cta2 = getDouble("cta2");
    if("xf".equals(_vname)) 
      _model.xf = getDouble("xf");
    if("yf".equals(_vname)) 
      _model.yf = getDouble("yf");
    if("fx".equals(_vname)) 
      _model.fx = getDouble("fx");
    if("fy".equals(_vname)) 
      _model.fy = getDouble("fy");
    if("f".equals(_vname)) 
      _model.f = getDouble("f");
    if("bf".equals(_vname)) 
      _model.bf = getDouble("bf");
    if("bfx".equals(_vname)) 
      _model.bfx = getDouble("bfx");
    if("bfy".equals(_vname)) 
      _model.bfy = getDouble("bfy");
    if("b".equals(_vname)) 
      _model.b = getDouble("b");
    if("T".equals(_vname)) 
      _model.T = getDouble("T");
    if("cta3".equals(_vname)) 
      _model.cta3 = getDouble("cta3");
    if("cta3a".equals(_vname)) 
      _model.cta3a = getDouble("cta3a");
    if("xh".equals(_vname)) 
      _model.xh = getDouble("xh");
    if("yh".equals(_vname)) 
      _model.yh = getDouble("yh");
    if("omega".equals(_vname)) 
      _model.omega = getDouble("omega");
    if("turncst".equals(_vname)) 
      _model.turncst = getDouble("turncst");
    // `n` is read as an int; it is the arrow count of `ArrowSetwind`.
    if("n".equals(_vname)) 
      _model.n = getInt("n");
    // Array variables are copied into the model's existing array rather than replacing it, so the
    // model keeps the same array object. The copy is cut to the shorter length: with a 5-element
    // view array and a 3-element `PX`, indices 0 to 2 are copied. With a 2-element view array,
    // `PX[2]` keeps its old value. A view value that is not a `double[]` fails the cast with a
    // `ClassCastException`.
    if("PX".equals(_vname)) {
      double tmp[] = ((double[]) getValue("PX").getObject());
      int len = tmp.length;
      if(len>_model.PX.length) len = _model.PX.length;
      for(int i=0;i<len;i++) {
        _model.PX[i] = tmp[i];
      }
    }
    if("PY".equals(_vname)) {
      double tmp[] = ((double[]) getValue("PY").getObject());
      int len = tmp.length;
      if(len>_model.PY.length) len = _model.PY.length;
      for(int i=0;i<len;i++) {
        _model.PY[i] = tmp[i];
      }
    }
    if("DX".equals(_vname)) {
      double tmp[] = ((double[]) getValue("DX").getObject());
      int len = tmp.length;
      if(len>_model.DX.length) len = _model.DX.length;
      for(int i=0;i<len;i++) {
        _model.DX[i] = tmp[i];
      }
    }
    if("DY".equals(_vname)) {
      double tmp[] = ((double[]) getValue("DY").getObject());
      int len = tmp.length;
      if(len>_model.DY.length) len = _model.DY.length;
      for(int i=0;i<len;i++) {
        _model.DY[i] = tmp[i];
      }
    }
    if("pi".equals(_vname)) 
      _model.pi = getDouble("pi");
    if("npi".equals(_vname)) 
      _model.npi = getDouble("npi");
    if("tsum".equals(_vname)) 
      _model.tsum = getDouble("tsum");
    // Flags such as `wind`, `showF` and `bgmove` are read with `getBoolean`.
    if("wind".equals(_vname)) 
      _model.wind = getBoolean("wind");
    if("a2c".equals(_vname)) 
      _model.a2c = getDouble("a2c");
    if("cta2a".equals(_vname)) 
      _model.cta2a = getDouble("cta2a");
    if("ctaa".equals(_vname)) 
      _model.ctaa = getDouble("ctaa");
    if("amin".equals(_vname)) 
      _model.amin = getDouble("amin");
    if("amax".equals(_vname)) 
      _model.amax = getDouble("amax");
    if("stroke".equals(_vname)) 
      _model.stroke = getDouble("stroke");
    if("wsize".equals(_vname)) 
      _model.wsize = getDouble("wsize");
    if("fshow".equals(_vname)) 
      _model.fshow = getDouble("fshow");
    if("textnf".equals(_vname)) 
      _model.textnf = getString("textnf");
    if("showF".equals(_vname)) 
      _model.showF = getBoolean("showF");
    // `ng`, `ng2` and `ng4` are ints; `ng4` caps the number of points drawn by `PolygonGrid`.
    if("ng".equals(_vname)) 
      _model.ng = getInt("ng");
    if("ng2".equals(_vname)) 
      _model.ng2 = getInt("ng2");
    if("ng4".equals(_vname)) 
      _model.ng4 = getInt("ng4");
    // `GX` and `GY` use the same truncating element copy as `PX`, and their lengths bound how many
    // grid points the model keeps.
    if("GX".equals(_vname)) {
      double tmp[] = ((double[]) getValue("GX").getObject());
      int len = tmp.length;
      if(len>_model.GX.length) len = _model.GX.length;
      for(int i=0;i<len;i++) {
        _model.GX[i] = tmp[i];
      }
    }
    if("GY".equals(_vname)) {
      double tmp[] = ((double[]) getValue("GY").getObject());
      int len = tmp.length;
      if(len>_model.GY.length) len = _model.GY.length;
      for(int i=0;i<len;i++) {
        _model.GY[i] = tmp[i];
      }
    }
    if("gx".equals(_vname)) 
      _model.gx = getDouble("gx");
    if("gy".equals(_vname)) 
      _model.gy = getDouble("gy");
    if("gvx".equals(_vname)) 
      _model.gvx = getDouble("gvx");
    if("gvy".equals(_vname)) 
      _model.gvy = getDouble("gvy");
    if("gdx".equals(_vname)) 
      _model.gdx = getDouble("gdx");
    if("gdy".equals(_vname)) 
      _model.gdy = getDouble("gdy");
    if("zero".equals(_vname)) 
      _model.zero = getDouble("zero");
    // `bgmove` is the variable behind the `coor` checkbox.
    if("bgmove".equals(_vname)) 
      _model.bgmove = getBoolean("bgmove");
  }

  /**
   * Pushes the model's state into the view under the same names that `read(String)` uses. This is
   * the model-to-view half of the exchange, and it also publishes the two simulation flags that
   * gate the buttons and sliders.
   */
  public void propagateValues() {
    // `_isPlaying` and `_isPaused` have no model field; they come from the simulation and drive
    // the `enabled` properties of `reset`, `cta` and `cta3`.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // From here on, each model field is published under its own name, so any element bound to that
    // name picks up the new value.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    // `label` is the text of the play/pause button, so changing it in the model renames the button
    // on the next push.
    setValue("label", _model.label);
    setValue("size1", _model.size1);
    setValue("size2", _model.size2);
    setValue("L", _model.L);
    setValue("L2", _model.L2);
    setValue("m", _model.m);
    setValue("scale", _model.scale);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_hangle", _model.l_hangle);
    setValue("l_sangle", _model.l_sangle);
    setValue("l_rudder", _model.l_rudder);
    setValue("l_showf", _model.l_showf);
    setValue("l_bg", _model.l_bg);
    setValue("l_netforce", _model.l_netforce);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("cta", _model.cta);
    setValue("x0", _model.x0);
    setValue("y0", _model.y0);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("cta2", _model.cta2);
    setValue("xf", _model.xf);
    setValue("yf", _model.yf);
    setValue("fx", _model.fx);
    setValue("fy", _model.fy);
    setValue("f", _model.f);
    setValue("bf", _model.bf);
    setValue("bfx", _model.bfx);
    setValue("bfy", _model.bfy);
    setValue("b", _model.b);
    setValue("T", _model.T);
    setValue("cta3", _model.cta3);
    setValue("cta3a", _model.cta3a);
    setValue("xh", _model.xh);
    setValue("yh", _model.yh);
    setValue("omega", _model.omega);
    setValue("turncst", _model.turncst);
    // `n` is published before `PX`, `PY`, `DX` and `DY`; it is the element count of the wind arrow
    // set.
    setValue("n", _model.n);
    // Arrays are handed over as the model's own array objects.
    setValue("PX", _model.PX);
    setValue("PY", _model.PY);
    setValue("DX", _model.DX);
    setValue("DY", _model.DY);
    setValue("pi", _model.pi);
    setValue("npi", _model.npi);
    setValue("tsum", _model.tsum);
    setValue("wind", _model.wind);
    setValue("a2c", _model.a2c);
    setValue("cta2a", _model.cta2a);
    setValue("ctaa", _model.ctaa);
    setValue("amin", _model.amin);
    setValue("amax", _model.amax);
    setValue("stroke", _model.stroke);
    setValue("wsize", _model.wsize);
    setValue("fshow", _model.fshow);
    setValue("textnf", _model.textnf);
    // Publishing `showF` sets both the checkbox state and the visibility of `ArrowF` and
    // `Arrowbf`.
    setValue("showF", _model.showF);
    setValue("ng", _model.ng);
    setValue("ng2", _model.ng2);
    setValue("ng4", _model.ng4);
    // `GX` and `GY` feed the polyline points, with `ng4` published just before them as the point
    // limit.
    setValue("GX", _model.GX);
    setValue("GY", _model.GY);
    setValue("gx", _model.gx);
    setValue("gy", _model.gy);
    setValue("gvx", _model.gvx);
    setValue("gvy", _model.gvy);
    setValue("gdx", _model.gdx);
    setValue("gdy", _model.gdy);
    setValue("zero", _model.zero);
    // The last name pushed matches the last branch of `read(String)`.
    setValue("bgmove", _model.bgmove);
  }

  /**
   * Builds every element in dependency order: an invisible 100×100 frame first, then the main
   * frame, then each element after the parent it names. Property values that are variable names,
   * such as "xmin" or "cta2a", bind the element to that variable. Values wrapped in `%` call a
   * `_model` method or insert a model string, and `action` and `dragaction` name model methods to
   * call. Every element gets the same second action, `updateAfterModelAction()`. Closing the main
   * frame exits and calls `_model._onExit()`.
   */
  private void createControl() {
    addElement(new ControlFrame(),"_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // Creating element: Frame
    Frame = (java.awt.Component) addElement(new ControlFrame(),"Frame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","54,165")
        .setProperty("size",_simulation.translateString("View.Frame.size","\"580,441\""))
        .getObject();
    // Creating element: Panel
    Panel = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","Frame")
        .setProperty("layout","border:0,0")
        .getObject();
    // Creating element: Panel2
    Panel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:0,1,0,0")
        .getObject();
    // Creating element: reset
    reset = (javax.swing.JButton) addElement(new ControlButton(),"reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
        .setProperty("enabled","_isPaused")
        .setProperty("action","_model._method_for_reset_action()")
        .getObject();
    // Creating element: playpause
    playpause = (javax.swing.JButton) addElement(new ControlButton(),"playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel2")
        .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
        .setProperty("enabled","true")
        .setProperty("action","_model._method_for_playpause_action()")
        .getObject();
    // Creating element: Panel1
    Panel1 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Panel")
        .setProperty("layout","grid:1,0,0,0")
        .getObject();
    // Creating element: cta
    cta = (JSliderDouble) addElement(new ControlSlider(),"cta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("variable","ctaa")
        .setProperty("value","0.99972")
        .setProperty("minimum","%_model._method_for_cta_minimum()%")
        .setProperty("maximum","%_model._method_for_cta_maximum()%")
        .setProperty("format",_simulation.translateString("View.cta.format","%l_hangle%"))
        .setProperty("ticks","37")
        .setProperty("closest","true")
        .setProperty("enabled","_isPaused")
        .setProperty("dragaction","_model._method_for_cta_dragaction()")
        .getObject();
    // Creating element: cta2
    cta2 = (JSliderDouble) addElement(new ControlSlider(),"cta2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("variable","cta2a")
        .setProperty("minimum","amin")
        .setProperty("maximum","amax")
        .setProperty("format",_simulation.translateString("View.cta2.format","%l_sangle%"))
        .setProperty("ticks","10")
        .setProperty("closest","false")
        .setProperty("dragaction","_model._method_for_cta2_dragaction()")
        .getObject();
    // Creating element: cta3
    cta3 = (JSliderDouble) addElement(new ControlSlider(),"cta3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("variable","cta3a")
        .setProperty("value","-0.0045000000000001705")
        .setProperty("minimum","amin")
        .setProperty("maximum","amax")
        .setProperty("format",_simulation.translateString("View.cta3.format","%l_rudder%"))
        .setProperty("ticks","19")
        .setProperty("closest","true")
        .setProperty("enabled","_isPlaying")
        .setProperty("dragaction","_model._method_for_cta3_dragaction()")
        .getObject();
    // Creating element: Panel3
    Panel3 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel1")
        .setProperty("layout","grid:0,1,0,0")
        .getObject();
    // Creating element: showF
    showF = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"showF")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3")
        .setProperty("variable","showF")
        .setProperty("text",_simulation.translateString("View.showF.text","%l_showf%"))
        .setProperty("enabled","%_model._method_for_showF_enabled()%")
        .getObject();
    // Creating element: coor
    coor = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"coor")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3")
        .setProperty("variable","bgmove")
        .setProperty("text",_simulation.translateString("View.coor.text","%l_bg%"))
        .getObject();
    // Creating element: DrawingPanel
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Frame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true")
        .getObject();
    // Creating element: PolygonGrid
    PolygonGrid = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlPoligon(),"PolygonGrid")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("maxpoints","ng4")
        .setProperty("x","GX")
        .setProperty("y","GY")
        .setProperty("positionx","gx")
        .setProperty("positiony","gy")
        .setProperty("enabled","false")
        .setProperty("enabledSecondary","false")
        .setProperty("closed","false")
        .setProperty("secondaryColor","gray")
        .getObject();
    // Creating element: boat
    boat = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"boat")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","size1")
        .setProperty("sizey","size2")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_boat_dragaction()")
        .setProperty("style","ELLIPSE")
        .setProperty("elementposition","CENTERED")
        .setProperty("angle","cta")
        .getObject();
    // Creating element: helm
    helm = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"helm")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xh")
        .setProperty("y","yh")
        .setProperty("sizex","%_model._method_for_helm_sizex()%")
        .setProperty("sizey","size")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","NORTH")
        .setProperty("angle","%_model._method_for_helm_angle()%")
        .setProperty("color","red")
        .getObject();
    // Creating element: Particle
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x2")
        .setProperty("y","y2")
        .setProperty("sizex","%_model._method_for_Particle_sizex()%")
        .setProperty("sizey","%_model._method_for_Particle_sizey()%")
        .setProperty("enabled","true")
        .setProperty("dragaction","_model._method_for_Particle_dragaction()")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH")
        .setProperty("angle","cta2")
        .setProperty("color","cyan")
        .getObject();
    // Creating element: ArrowSetwind
    ArrowSetwind = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"ArrowSetwind")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("elementnumber","n")
        .setProperty("x","PX")
        .setProperty("y","PY")
        .setProperty("sizex","DX")
        .setProperty("sizey","DY")
        .setProperty("visible","wind")
        .setProperty("enabled","false")
        .setProperty("color","lightGray")
        .setProperty("secondaryColor","lightGray")
        .setProperty("stroke","stroke")
        .getObject();
    // Creating element: ArrowF
    ArrowF = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"ArrowF")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xf")
        .setProperty("y","yf")
        .setProperty("sizex","fx")
        .setProperty("sizey","fy")
        .setProperty("scalex","%_model._method_for_ArrowF_scalex()%")
        .setProperty("scaley","%_model._method_for_ArrowF_scaley()%")
        .setProperty("visible","showF")
        .setProperty("enabled","false")
        .getObject();
    // Creating element: Arrowbf
    Arrowbf = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowbf")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xf")
        .setProperty("y","yf")
        .setProperty("sizex","bfx")
        .setProperty("sizey","bfy")
        .setProperty("scalex","%_model._method_for_Arrowbf_scalex()%")
        .setProperty("scaley","%_model._method_for_Arrowbf_scaley()%")
        .setProperty("visible","showF")
        .setProperty("enabled","false")
        .setProperty("color","magenta")
        .setProperty("secondaryColor","magenta")
        .getObject();
    // Creating element: boatV
    boatV = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"boatV")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizex","gvx")
        .setProperty("sizey","gvy")
        .setProperty("scalex","scale")
        .setProperty("scaley","scale")
        .setProperty("enabled","false")
        .setProperty("color","red")
        .setProperty("secondaryColor","red")
        .getObject();
    // Creating element: ArrowVf
    ArrowVf = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"ArrowVf")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xf")
        .setProperty("y","yf")
        .setProperty("sizex","zero")
        .setProperty("sizey","bfy")
        .setProperty("scalex","%_model._method_for_ArrowVf_scalex()%")
        .setProperty("scaley","%_model._method_for_ArrowVf_scaley()%")
        .setProperty("visible","false")
        .setProperty("enabled","false")
        .setProperty("color","yellow")
        .setProperty("secondaryColor","yellow")
        .getObject();
    // Creating element: TextNF
    TextNF = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"TextNF")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","xmin")
        .setProperty("y","ymax")
        .setProperty("visible","%_model._method_for_TextNF_visible()%")
        .setProperty("enabled","false")
        .setProperty("text",_simulation.translateString("View.TextNF.text","%textnf%"))
        .setProperty("elementposition","NORTH_WEST")
        .setProperty("color","magenta")
        .getObject();
    // Creating element: TextV
    TextV = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"TextV")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_TextV_x()%")
        .setProperty("y","%_model._method_for_TextV_y()%")
        .setProperty("visible","%_model._method_for_TextV_visible()%")
        .setProperty("enabled","false")
        .setProperty("text",_simulation.translateString("View.TextV.text","V"))
        .setProperty("elementposition","SOUTH_WEST")
        .setProperty("angle","cta2")
        .setProperty("color","red")
        .getObject();
    // Creating element: TextF
    TextF = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"TextF")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","DrawingPanel")
        .setProperty("x","%_model._method_for_TextF_x()%")
        .setProperty("y","%_model._method_for_TextF_y()%")
        .setProperty("visible","%_model._method_for_TextF_visible()%")
        .setProperty("enabled","false")
        .setProperty("text",_simulation.translateString("View.TextF.text","F"))
        .setProperty("elementposition","SOUTH_EAST")
        .setProperty("angle","cta2")
        .setProperty("color","darkGray")
        .getObject();
    // Creating element: Sliderwsize
    Sliderwsize = (JSliderDouble) addElement(new ControlSlider(),"Sliderwsize")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","Frame")
        .setProperty("variable","wsize")
        .setProperty("minimum","%_model._method_for_Sliderwsize_minimum()%")
        .setProperty("maximum","zero")
        .setProperty("orientation","VERTICAL")
        .setProperty("dragaction","_model._method_for_Sliderwsize_dragaction()")
        .getObject();
  } // End of createControl method

  /**
   * Puts the elements back to the literal properties they were created with: titles, styles,
   * colours, anchors, tick counts, and the fixed starting values of the `cta` and `cta3` sliders.
   * Properties bound to model variables or model methods are not set here and follow the model
   * through `propagateValues`. `cta2` has no literal value, so only its ticks and snapping are
   * restored.
   */
  public void reset() {
    // Reseting element: Frame
    getElement("Frame")
        .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
        .setProperty("visible","true");
    // Reseting element: Panel
    getElement("Panel");
    // Reseting element: Panel2
    getElement("Panel2");
    // Reseting element: reset
    getElement("reset");
    // Reseting element: playpause
    getElement("playpause")
        .setProperty("enabled","true");
    // Reseting element: Panel1
    getElement("Panel1");
    // Reseting element: cta
    getElement("cta")
        .setProperty("value","0.99972")
        .setProperty("ticks","37")
        .setProperty("closest","true");
    // Reseting element: cta2
    getElement("cta2")
        .setProperty("ticks","10")
        .setProperty("closest","false");
    // Reseting element: cta3
    getElement("cta3")
        .setProperty("value","-0.0045000000000001705")
        .setProperty("ticks","19")
        .setProperty("closest","true");
    // Reseting element: Panel3
    getElement("Panel3");
    // Reseting element: showF
    getElement("showF");
    // Reseting element: coor
    getElement("coor");
    // Reseting element: DrawingPanel
    getElement("DrawingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true");
    // Reseting element: PolygonGrid
    getElement("PolygonGrid")
        .setProperty("enabled","false")
        .setProperty("enabledSecondary","false")
        .setProperty("closed","false")
        .setProperty("secondaryColor","gray");
    // Reseting element: boat
    getElement("boat")
        .setProperty("enabled","true")
        .setProperty("style","ELLIPSE")
        .setProperty("elementposition","CENTERED");
    // Reseting element: helm
    getElement("helm")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","NORTH")
        .setProperty("color","red");
    // Reseting element: Particle
    getElement("Particle")
        .setProperty("enabled","true")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH")
        .setProperty("color","cyan");
    // Reseting element: ArrowSetwind
    getElement("ArrowSetwind")
        .setProperty("enabled","false")
        .setProperty("color","lightGray")
        .setProperty("secondaryColor","lightGray");
    // Reseting element: ArrowF
    getElement("ArrowF")
        .setProperty("enabled","false");
    // Reseting element: Arrowbf
    getElement("Arrowbf")
        .setProperty("enabled","false")
        .setProperty("color","magenta")
        .setProperty("secondaryColor","magenta");
    // Reseting element: boatV
    getElement("boatV")
        .setProperty("enabled","false")
        .setProperty("color","red")
        .setProperty("secondaryColor","red");
    // Reseting element: ArrowVf
    getElement("ArrowVf")
        .setProperty("visible","false")
        .setProperty("enabled","false")
        .setProperty("color","yellow")
        .setProperty("secondaryColor","yellow");
    // Reseting element: TextNF
    getElement("TextNF")
        .setProperty("enabled","false")
        .setProperty("elementposition","NORTH_WEST")
        .setProperty("color","magenta");
    // Reseting element: TextV
    getElement("TextV")
        .setProperty("enabled","false")
        .setProperty("text",_simulation.translateString("View.TextV.text","V"))
        .setProperty("elementposition","SOUTH_WEST")
        .setProperty("color","red");
    // Reseting element: TextF
    getElement("TextF")
        .setProperty("enabled","false")
        .setProperty("text",_simulation.translateString("View.TextF.text","F"))
        .setProperty("elementposition","SOUTH_EAST")
        .setProperty("color","darkGray");
    // Reseting element: Sliderwsize
    getElement("Sliderwsize")
        .setProperty("orientation","VERTICAL");
    // The base-class reset runs last, after every element's literal properties above have been
    // restored.
    super.reset();
  } // End of reset() method


}
