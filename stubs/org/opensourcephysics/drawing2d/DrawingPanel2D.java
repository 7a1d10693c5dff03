package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Stand-in for the simulation library: a panel that draws its elements, in the order added, in world coordinates
 * with y up. Pressing near the point of an enabled element and dragging moves that point.
 */
public class DrawingPanel2D extends JPanel {
  private final List<InteractiveElement> elements = new ArrayList<>();
  private double minimumX = -1.0;
  private double maximumX = 1.0;
  private double minimumY = -1.0;
  private double maximumY = 1.0;
  private boolean square;
  private InteractiveElement dragged;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
          InteractiveElement element = elements.get(i);
          if (element.isEnabled() && element.isVisible() && element.isNear(DrawingPanel2D.this, event.getPoint())) {
            dragged = element;
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        try {
          Point2D world = worldToPixel().inverseTransform(event.getPoint(), null);
          dragged.dragTo(world.getX(), world.getY());
        } catch (NoninvertibleTransformException empty) {
          // a panel with no size shows nothing to drag
        }
      }

      @Override
      public void mouseReleased(MouseEvent event) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveElement element) { elements.add(element); }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  /** Whether x and y get the same scale, the world's range centred in the panel. */
  public void setSquare(boolean equalScales) { square = equalScales; }

  /** The transform from world coordinates to this panel's pixels. */
  public AffineTransform worldToPixel() {
    double scaleX = getWidth() / (maximumX - minimumX);
    double scaleY = getHeight() / (maximumY - minimumY);
    double left = 0.0;
    double top = 0.0;
    if (square) {
      scaleX = scaleY = Math.min(scaleX, scaleY);
      left = (getWidth() - scaleX * (maximumX - minimumX)) / 2.0;
      top = (getHeight() - scaleY * (maximumY - minimumY)) / 2.0;
    }
    return new AffineTransform(scaleX, 0.0, 0.0, -scaleY, left - minimumX * scaleX, top + maximumY * scaleY);
  }

  public Point2D toPixel(double x, double y) { return worldToPixel().transform(new Point2D.Double(x, y), null); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) {
      if (element.isVisible()) element.draw(this, g);
    }
    g.dispose();
  }
}
