package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: a filled ELLIPSE or RECTANGLE of sizex by sizey. The point (x, y) lies at
 * its elementposition (CENTERED, NORTH: the middle of its top edge, or SOUTH: the middle of its bottom edge), and
 * the shape is turned by angle, in radians counter-clockwise, about that point.
 */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    double width = number("sizex", 1.0);
    double height = number("sizey", 1.0);
    String position = text("elementposition", "CENTERED");
    double bottom = position.equals("NORTH") ? -height : position.equals("SOUTH") ? 0.0 : -height / 2.0;
    Shape shape = text("style", "ELLIPSE").equals("RECTANGLE")
        ? new Rectangle2D.Double(-width / 2.0, bottom, width, height)
        : new Ellipse2D.Double(-width / 2.0, bottom, width, height);
    AffineTransform transform = panel.worldToPixel();
    transform.translate(number("x", 0.0), number("y", 0.0));
    transform.rotate(number("angle", 0.0));
    Shape drawn = transform.createTransformedShape(shape);
    graphics.setColor(color("color", Color.BLUE));
    graphics.fill(drawn);
    graphics.setColor(color("secondaryColor", Color.BLACK));
    graphics.draw(drawn);
  }
}
