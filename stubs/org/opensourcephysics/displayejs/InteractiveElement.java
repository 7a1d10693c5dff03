package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: the base of what a DrawingPanel2D draws. It holds its properties by name
 * and draws itself from them in world coordinates.
 */
public abstract class InteractiveElement {
  private final Map<String, Object> properties = new HashMap<>();
  private BiConsumer<Double, Double> dragListener = (x, y) -> { };

  public void setProperty(String name, Object value) { properties.put(name, value); }

  public void setDragListener(BiConsumer<Double, Double> listener) { dragListener = listener; }

  /** Moves the (x, y) point to where the user drags it. */
  public void dragTo(double x, double y) { dragListener.accept(x, y); }

  public abstract void draw(DrawingPanel2D panel, Graphics2D graphics);

  public boolean isVisible() { return flag("visible", true); }

  public boolean isEnabled() { return flag("enabled", false); }

  /** Whether a pixel lies within a few pixels of the (x, y) point. */
  public boolean isNear(DrawingPanel2D panel, Point pixel) {
    Point2D point = panel.toPixel(number("x", 0.0), number("y", 0.0));
    return point.distance(pixel) <= 5.0;
  }

  protected double number(String name, double otherwise) {
    Object value = properties.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : otherwise;
  }

  protected double[] numbers(String name) {
    Object value = properties.get(name);
    return value instanceof double[] ? (double[]) value : new double[0];
  }

  protected boolean flag(String name, boolean otherwise) {
    Object value = properties.get(name);
    return value instanceof Boolean ? (Boolean) value : otherwise;
  }

  protected String text(String name, String otherwise) {
    Object value = properties.get(name);
    return value == null ? otherwise : String.valueOf(value);
  }

  protected Color color(String name, Color otherwise) {
    Object value = properties.get(name);
    return value instanceof Color ? (Color) value : otherwise;
  }
}
