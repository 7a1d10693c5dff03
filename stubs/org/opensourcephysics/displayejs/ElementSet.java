package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: elementnumber arrows, the i-th from (x[i], y[i]) by (sizex[i], sizey[i]),
 * drawn with lines stroke pixels wide.
 */
public class ElementSet extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    double[] x = numbers("x");
    double[] y = numbers("y");
    double[] dx = numbers("sizex");
    double[] dy = numbers("sizey");
    int count = (int) Math.min(number("elementnumber", x.length), Math.min(Math.min(x.length, y.length),
        Math.min(dx.length, dy.length)));
    AffineTransform toPixel = panel.worldToPixel();
    Color line = color("color", Color.BLACK);
    Color head = color("secondaryColor", line);
    float width = (float) number("stroke", 1.0);
    for (int i = 0; i < count; i++) {
      InteractiveArrow.drawArrow(graphics, toPixel, x[i], y[i], dx[i], dy[i], line, head, width);
    }
  }
}
