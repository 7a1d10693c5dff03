package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: an arrow from (x, y) to (x + sizex * scalex, y + sizey * scaley), its line
 * in color and its head in secondaryColor.
 */
public class InteractiveArrow extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    Color line = color("color", Color.BLACK);
    drawArrow(graphics, panel.worldToPixel(), number("x", 0.0), number("y", 0.0),
        number("sizex", 1.0) * number("scalex", 1.0), number("sizey", 1.0) * number("scaley", 1.0),
        line, color("secondaryColor", line), 1.0f);
  }

  static void drawArrow(Graphics2D graphics, AffineTransform toPixel, double x, double y, double dx, double dy,
      Color line, Color head, float width) {
    Point2D from = toPixel.transform(new Point2D.Double(x, y), null);
    Point2D to = toPixel.transform(new Point2D.Double(x + dx, y + dy), null);
    double length = from.distance(to);
    if (length == 0.0) return;
    graphics.setStroke(new BasicStroke(width));
    graphics.setColor(line);
    graphics.draw(new Line2D.Double(from, to));
    double headLength = Math.min(8.0 + 2.0 * width, length / 2.0);
    double ux = (to.getX() - from.getX()) / length;
    double uy = (to.getY() - from.getY()) / length;
    Path2D.Double arrowHead = new Path2D.Double();
    arrowHead.moveTo(to.getX(), to.getY());
    arrowHead.lineTo(to.getX() - headLength * ux - headLength / 2.0 * uy, to.getY() - headLength * uy + headLength / 2.0 * ux);
    arrowHead.lineTo(to.getX() - headLength * ux + headLength / 2.0 * uy, to.getY() - headLength * uy - headLength / 2.0 * ux);
    arrowHead.closePath();
    graphics.setColor(head);
    graphics.fill(arrowHead);
    graphics.setStroke(new BasicStroke());
  }
}
