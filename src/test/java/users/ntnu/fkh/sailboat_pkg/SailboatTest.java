/*
 * Drives the sailboat program through the window it builds, then checks the model's fields and the
 * window's widgets against what a user's clicks, slider moves and drags should do. Each test gets
 * a fresh model from start(), and close() pauses it and disposes every frame. Reads and writes of
 * Swing or model state go through act and get, which run them on the event thread with
 * invokeAndWait, so they don't race the work done there. Sliders are moved by setting their
 * integer knob, and drags are mouse events sent to pixels computed from world points. The close
 * test runs main in a second JVM, since that path ends the program.
 */
package users.ntnu.fkh.sailboat_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Uses the program as a user does, on the window that the program builds. Needs a display. */
class SailboatTest {
  /**
   * Built anew for each test; its _view is the window under test.
   */
  private sailboat model;
  private sailboatView view;

  @BeforeEach
  void start() throws Exception {
    // An empty argument array starts the program as a plain launch, and the window is already
    // visible when the constructor returns.
    model = new sailboat(new String[0]);
    view = model._view;
    // The window shows before it takes its size, so the X server's answers can still resize it for a moment.
    new Robot().waitForIdle();
  }

  @AfterEach
  void close() throws Exception {
    // Pausing first stops the loop before its window goes away; Frame.getFrames also catches
    // windows that other models made, such as the one main opens in the look-and-feel test.
    act(() -> {
      model._simulation.pause();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }

  @Test
  void startOpensTheWindowWithItsControlsAndPicture() throws Exception {
    JFrame frame = (JFrame) view.Frame;
    assertEquals("Frame", frame.getTitle());
    assertTrue(frame.isVisible());
    assertEquals(580, frame.getWidth());
    assertEquals(441, frame.getHeight());
    assertEquals("play", view.playpause.getText());
    assertEquals("reset", view.reset.getText());
    assertEquals("show Force", view.showF.getText());
    assertEquals("background move", view.coor.getText());
    // The slider titles carry the starting angles: hull 1.0, sail 0.0.
    assertEquals("angle of hull=1.0", title(view.cta));
    assertEquals("angle of sail=0.0", title(view.cta2));
    assertEquals(-100.0, view.Sliderwsize.getDoubleValue());
    // Paints the panel into an offscreen image on the event thread, so colours can be read at
    // world points through toPixel.
    BufferedImage picture = get(() -> {
      BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(),
          BufferedImage.TYPE_INT_RGB);
      view.DrawingPanel.paint(image.getGraphics());
      return image;
    });
    // Samples 3 world units right of the boat's centre.
    assertEquals(Color.BLUE, pixel(picture, model.x + 3.0, model.y), "the boat");
    assertEquals(Color.RED, pixel(picture, model.xh, model.yh - model.size / 2), "the rudder");
    assertEquals(Color.CYAN, pixel(picture, (model.x0 + model.x2) / 2, (model.y0 + model.y2) / 2), "the sail");
    assertEquals(Color.GRAY, pixel(picture, model.GX[2], 0.5), "a grid line");
  }

  @Test
  void lookAndFeelOptionDecoratesTheWindowsByDefault() throws Exception {
    try {
      sailboat.main(new String[] {"-_lookAndFeel", "Nimbus"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // Look and feel and window decoration are global, so they are restored here or later tests
      // would inherit Nimbus.
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  void playRunsTheLoopAndPauseStopsIt() throws Exception {
    // With the sail at 0 the force along the hull is 0 (see the sail test), so the boat would not
    // move.
    moveSlider(view.cta2, 30.0);
    act(view.playpause::doClick);
    assertEquals("pause", get(view.playpause::getText));
    waitUntil(() -> model.t >= 0.5);
    act(view.playpause::doClick);
    assertEquals("play", get(view.playpause::getText));
    double t = get(() -> model.t);
    // t must be a whole number of steps: with dt 0.05, a t of 0.55 gives round(11.0) * 0.05 =
    // 0.55.
    assertEquals(Math.round(t / model.dt) * model.dt, t, 1e-9, "t grows by dt a step");
    assertNotEquals(0.0, model.y, "the boat has moved");
    // After 300 ms of pause t is unchanged, so no step ran.
    Thread.sleep(300);
    assertEquals(t, get(() -> model.t));
  }

  @Test
  void resetIsForAPausedSimulationAndRestoresTheStart() throws Exception {
    moveSlider(view.cta2, 30.0);
    act(view.playpause::doClick);
    waitUntil(() -> model.t >= 0.3);
    // Reset is disabled while the loop runs.
    assertFalse(get(view.reset::isEnabled));
    act(view.playpause::doClick);
    assertTrue(get(view.reset::isEnabled));
    act(view.reset::doClick);
    assertEquals(0.0, model.t);
    assertEquals(0.0, model.y);
    assertEquals(0.0, model.cta2a);
    assertEquals(0.0, view.cta2.getDoubleValue());
    assertEquals("play", view.playpause.getText());
  }

  @Test
  void hullSliderSnapsToItsTicksAndTurnsTheBoat() throws Exception {
    assertEquals(-90.0, view.cta.getDoubleMinimum());
    assertEquals(90.0, view.cta.getDoubleMaximum());
    // 31.2 lands on the hull's tick at 30, unlike the sail slider, which keeps 31.2 within 0.1.
    moveSlider(view.cta, 31.2);
    assertEquals(30.0, model.ctaa, 1e-9);
    assertEquals(30.0 * model.a2c, model.cta, 1e-9);
    // The mast sits L2 back along the heading: x0 = x - L2 * sin(cta).
    assertEquals(model.x - model.L2 * Math.sin(model.cta), model.x0, 1e-9, "the mast turns with the hull");
    assertEquals("angle of hull=30.0", title(view.cta));
    act(view.playpause::doClick);
    assertFalse(get(view.cta::isEnabled));
  }

  @Test
  void sailSliderTurnsTheSailAndChangesTheForce() throws Exception {
    assertEquals(0.0, model.bf, 1e-9);
    moveSlider(view.cta2, 31.2);
    assertEquals(31.2, model.cta2a, 0.1);
    // cta2 adds the hull angle to the sail's, so the sail slider's angle is measured from the
    // hull.
    assertEquals((model.ctaa + model.cta2a) * model.a2c, model.cta2, 1e-9);
    assertTrue(model.bf < -1.0, "the force along the hull");
  }

  @Test
  void rudderTurnsAMovingBoatAndTheHullSliderFollows() throws Exception {
    // The rudder works only while the boat is playing.
    assertFalse(view.cta3.isEnabled());
    moveSlider(view.cta2, 30.0);
    act(view.playpause::doClick);
    assertTrue(get(view.cta3::isEnabled));
    moveSlider(view.cta3, 45.0);
    assertEquals(45.0 * model.a2c, model.cta3, 1e-9);
    // Waits for the heading to drift more than one degree from its start of 1.0.
    waitUntil(() -> Math.abs(model.ctaa - 1.0) > 1.0);
    act(view.playpause::doClick);
    // Exact equality: the slider shows the model's raw ctaa, so a heading change made by the model
    // is not snapped to ticks.
    assertEquals(model.ctaa, view.cta.getDoubleValue(), "not snapped: no action ran");
    // setup wraps 181 to 181 - 360 = -179.
    model.ctaa = 181.0;
    model.setup();
    assertEquals(-179.0, model.ctaa, 1e-9, "turned past 180 the hull keeps its heading");
  }

  @Test
  void showForceIsEnabledOnceRunningAndShowsTheForce() throws Exception {
    assertFalse(view.showF.isEnabled());
    act(view.playpause::doClick);
    // Both are polled, since the button is enabled only once the model has run.
    waitUntil(() -> model.t > 0 && view.showF.isEnabled());
    act(view.showF::doClick);
    act(view.playpause::doClick);
    assertTrue(model.showF);
    assertTrue(view.ArrowF.isVisible());
    assertTrue(view.Arrowbf.isVisible());
    // Only the force arrows show; ArrowVf stays hidden.
    assertFalse(view.ArrowVf.isVisible());
  }

  @Test
  void backgroundMoveScrollsTheGridAndKeepsTheBoat() throws Exception {
    act(view.coor::doClick);
    assertTrue(model.bgmove);
    moveSlider(view.cta2, 30.0);
    act(view.playpause::doClick);
    // With the background moving, the grid offset gy changes while the boat holds the origin.
    waitUntil(() -> model.gy != 0.0);
    assertEquals(0.0, model.x);
    assertEquals(0.0, model.y);
  }

  @Test
  void windSliderMakesEveryArrowFallStraightAtTheNewSpeed() throws Exception {
    // Bends one arrow first, so the check shows that the slider rewrites it rather than finding it
    // already straight.
    model.DX[3] = 40.0;
    model.DY[3] = -20.0;
    moveSlider(view.Sliderwsize, -50.0);
    assertEquals(-50.0, model.wsize, 0.1);
    for (int i = 0; i < model.n; i++) {
      assertEquals(0.0, model.DX[i]);
      assertEquals(model.wsize, model.DY[i]);
    }
  }

  @Test
  void draggingTheBoatMovesItWithMastSailAndRudder() throws Exception {
    // Tolerance of 1.0 absorbs rounding the target to whole pixels.
    drag(model.x, model.y, 40.0, -30.0);
    assertEquals(40.0, model.x, 1.0);
    assertEquals(-30.0, model.y, 1.0);
    assertEquals(model.x - model.L2 * Math.sin(model.cta), model.x0, 1e-9);
    // The rudder hub follows the hull: yh = y - size2 / 2 * cos(cta).
    assertEquals(model.y - model.size2 / 2.0 * Math.cos(model.cta), model.yh, 1e-9);
  }

  @Test
  void draggingTheSailEndTurnsTheSailAboutTheMast() throws Exception {
    // Aims at the mast plus (30, -30); the sail turns to 45 degrees but keeps length L, so its end
    // lands on the circle about the mast, not at the pointer.
    drag(model.x2, model.y2, model.x0 + 30.0, model.y0 - 30.0);
    assertEquals(45.0, model.ctaa + model.cta2a, 1.0);
    assertEquals(model.L, Math.hypot(model.x2 - model.x0, model.y2 - model.y0), 1e-9);
  }

  @Test
  void readOutsShowTheNetForceAndTheVelocity() throws Exception {
    assertFalse(view.TextNF.isVisible());
    moveSlider(view.cta2, 30.0);
    act(view.playpause::doClick);
    waitUntil(() -> model.t >= 0.3);
    act(view.playpause::doClick);
    assertTrue(view.TextNF.isVisible());
    // The readout is the net force bf scaled by fshow, cut to two decimals by dvalue.
    assertEquals("net force=" + model.dvalue(model.bf * model.fshow), model.textnf);
    assertTrue(view.TextV.isVisible());
  }

  @Test
  void chineseLabelsAfterLocale() throws Exception {
    act(() -> {
      // Labels change only when the view updates after the locale is set.
      model.locale("zh_tw");
      view.update();
    });
    assertEquals("播放", view.playpause.getText());
    assertEquals("重設", view.reset.getText());
    assertEquals("顯示作用力", view.showF.getText());
    assertEquals("背景移動", view.coor.getText());
    assertEquals("船體角度=1.0", title(view.cta));
    act(view.playpause::doClick);
    assertEquals("暫停", get(view.playpause::getText));
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // Runs this class's main in a child JVM on the same classpath, so the program's exit doesn't
    // end the test run.
    Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
        + "java", "-cp", System.getProperty("java.class.path"), SailboatTest.class.getName())
        .redirectErrorStream(true).start();
    assertTrue(program.waitFor(60, TimeUnit.SECONDS), "the program ends");
    String output = new String(program.getInputStream().readAllBytes());
    assertEquals(0, program.exitValue(), output);
    // The shutdown hook's line shows that closing freed PX and stopped the loop before the JVM
    // exited.
    assertTrue(output.contains("freed=true playing=false"), output);
  }

  /** The program that the close test runs: it starts, plays, and then its window is closed. */
  public static void main(String[] args) throws Exception {
    sailboat model = new sailboat(args);
    // Prints at JVM exit whether PX was freed and whether the loop still runs.
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
        System.out.println("freed=" + (model.PX == null) + " playing=" + model._simulation.isPlaying())));
    JFrame frame = (JFrame) model._view.Frame;
    SwingUtilities.invokeAndWait(model._view.playpause::doClick);
    // Sends the event that the window's close button would send.
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // Keeps main alive so the program ends by the closing, not by main returning.
    Thread.sleep(20000);
  }

  @Test
  void dragSlowsTheBoatAsTheMidpointMethodIntegratesIt() {
    model.gvx = 10.0;
    model.step();
    // Midpoint step with dt 0.05 and drag 0.3 from gvx 10: half-step speed 10 * (1 - 0.0075) =
    // 9.925, new speed 10 - 0.05 * 0.3 * 9.925 = 9.851125.
    assertEquals(10.0 * (1 - 0.3 * 0.05 + 0.3 * 0.3 * 0.05 * 0.05 / 2), model.gvx, 1e-12);
    // x moves by dt times the half-step speed: 0.05 * 9.925 = 0.49625.
    assertEquals(0.05 * 10.0 * (1 - 0.3 * 0.05 / 2), model.x, 1e-12);
    assertEquals(0.05, model.t, 1e-12);
  }

  @Test
  void theBoatWrapsAroundTheEdgesOnItsHeadingLine() {
    model.y = model.ymax + model.L2 + 1.0;
    model.update();
    // Past the top edge the boat re-enters at the bottom, with x put back on its heading line
    // through the origin.
    assertEquals(model.ymin - model.L2, model.y);
    assertEquals((model.range + model.L) * Math.tan(model.cta), model.x, 1e-9);
    model.x = model.xmin - model.L2 - 1.0;
    model.update();
    // Past the left edge by 1, x shifts by the span xmax - xmin + 2 * L2 and keeps its overshoot
    // of 1.
    assertEquals(model.xmax + model.L2 - 1.0, model.x, 1e-9);
  }

  @Test
  void constraintsSwitchTheWindKeepTheGridWithinACellAndDeflectTheWind() {
    model.t = 1.0;
    model.gx = model.gdx + 1.0;
    model.gy = -1.0;
    model.update();
    // t is past tsum, so the wind turns on and the next switch time moves at most T ahead.
    assertTrue(model.wind);
    assertTrue(model.tsum > 1.0 && model.tsum <= 1.0 + model.T);
    // The grid offsets wrap into one cell: gdx + 1 becomes 1, and -1 becomes gdy - 1.
    assertEquals(1.0, model.gx, 1e-9);
    assertEquals(model.gdy - 1.0, model.gy, 1e-9);
    double tsum = model.tsum;
    model.t = tsum + 0.01;
    model.update();
    assertFalse(model.wind);
    // With the wind off, the next switch comes within T / 3.
    assertTrue(model.tsum <= tsum + 0.01 + model.T / 3.0);
    model.cta2a = 30.0;
    model.setup();
    model.PX[0] = (model.x0 + model.x2) / 2.0;
    model.PY[0] = (model.y0 + model.y2) / 2.0 + 10.0;
    model.update();
    // A wind point 10 above the sail's middle turns to run along the sail: (0, wsize) rotated by
    // cta2.
    assertEquals(-model.wsize * Math.sin(model.cta2), model.DX[0], 1e-9);
    assertEquals(model.wsize * Math.cos(model.cta2), model.DY[0], 1e-9);
  }

  @Test
  void netForceIsTruncatedToTwoDecimals() {
    assertEquals("1.50", model.dvalue(1.5));
    // -2.349 gives -2.34, not -2.35: digits past the second are cut off, not rounded.
    assertEquals("-2.34", model.dvalue(-2.349));
  }

  private static String title(JSliderDouble slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  private Color pixel(BufferedImage picture, double x, double y) {
    Point2D point = view.DrawingPanel.toPixel(x, y);
    return new Color(picture.getRGB((int) Math.round(point.getX()), (int) Math.round(point.getY())));
  }

  /** Moves a slider to a value as a user does, through its knob. */
  private static void moveSlider(JSliderDouble slider, double value) throws Exception {
    // Maps the value linearly onto the knob's 0 to getMaximum() range and rounds, so the slider
    // fires its change as a user's move would.
    act(() -> slider.setValue((int) Math.round((value - slider.getDoubleMinimum())
        / (slider.getDoubleMaximum() - slider.getDoubleMinimum()) * slider.getMaximum())));
  }

  /** Presses the mouse at one world point of the drawing panel, drags it to another and releases it there. */
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    // Press, drag and release run in one event-thread task, so no frame of the loop runs between
    // them.
    act(() -> {
      Point2D from = view.DrawingPanel.toPixel(fromX, fromY);
      Point2D to = view.DrawingPanel.toPixel(toX, toY);
      mouse(MouseEvent.MOUSE_PRESSED, from);
      mouse(MouseEvent.MOUSE_DRAGGED, to);
      mouse(MouseEvent.MOUSE_RELEASED, to);
    });
  }

  private void mouse(int id, Point2D at) {
    // Each event has button 1 down and a click count of 1, at the rounded pixel.
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(at.getX()), (int) Math.round(at.getY()), 1, false,
        MouseEvent.BUTTON1));
  }

  private static void waitUntil(BooleanSupplier condition) throws Exception {
    // Gives up after 20 seconds, checking every 20 ms on the event thread.
    long end = System.currentTimeMillis() + 20000;
    while (!get(condition::getAsBoolean)) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(20);
    }
  }

  private static void act(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  private static <T> T get(Supplier<T> value) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    // The AtomicReference carries the value from the event thread back to the caller.
    SwingUtilities.invokeAndWait(() -> result.set(value.get()));
    return result.get();
  }
}
