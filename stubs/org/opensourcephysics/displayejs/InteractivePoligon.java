package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: a line through the points of the arrays x and y, up to maxpoints of them,
 * all offset by (positionx, positiony), drawn in the secondary colour and closed when closed is true.
 */
public class InteractivePoligon extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    double[] x = numbers("x");
    double[] y = numbers("y");
    int count = (int) Math.min(number("maxpoints", x.length), Math.min(x.length, y.length));
    if (count == 0) return;
    double dx = number("positionx", 0.0);
    double dy = number("positiony", 0.0);
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x[0] + dx, y[0] + dy);
    for (int i = 1; i < count; i++) path.lineTo(x[i] + dx, y[i] + dy);
    if (flag("closed", true)) path.closePath();
    graphics.setColor(color("secondaryColor", Color.BLACK));
    graphics.draw(panel.worldToPixel().createTransformedShape(path));
  }
}
