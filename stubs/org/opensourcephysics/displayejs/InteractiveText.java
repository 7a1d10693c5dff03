package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation library: a text whose corner named by elementposition (NORTH_WEST, SOUTH_WEST,
 * SOUTH_EAST, else its centre) lies at (x, y), turned by angle about that point.
 */
public class InteractiveText extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    String text = text("text", "");
    Point2D at = panel.toPixel(number("x", 0.0), number("y", 0.0));
    FontMetrics metrics = graphics.getFontMetrics();
    String position = text("elementposition", "CENTERED");
    double left = position.endsWith("WEST") ? 0.0 : position.endsWith("EAST") ? -metrics.stringWidth(text)
        : -metrics.stringWidth(text) / 2.0;
    double baseline = position.startsWith("NORTH") ? metrics.getAscent() : position.startsWith("SOUTH")
        ? -metrics.getDescent() : (metrics.getAscent() - metrics.getDescent()) / 2.0;
    Graphics2D turned = (Graphics2D) graphics.create();
    turned.rotate(-number("angle", 0.0), at.getX(), at.getY());
    turned.setColor(color("color", Color.BLACK));
    turned.drawString(text, (float) (at.getX() + left), (float) (at.getY() + baseline));
    turned.dispose();
  }
}
