package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;
import java.util.function.DoubleConsumer;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the simulation library: a JSlider over a double range, labelled with its format and value. Only a
 * move by the user reaches the user listener; a value set by code does not.
 */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 3600;
  private double minimum = 0.0;
  private double maximum = 1.0;
  private double value;
  private int ticks;
  private boolean closest;
  private boolean settingByCode;
  private DecimalFormat format;
  private DoubleConsumer userListener = value -> { };

  public JSliderDouble() {
    super(0, STEPS, 0);
    addChangeListener(event -> {
      if (settingByCode) return;
      double moved = minimum + (maximum - minimum) * getValue() / STEPS;
      if (closest && ticks > 1) {
        double spacing = (maximum - minimum) / (ticks - 1);
        moved = minimum + Math.round((moved - minimum) / spacing) * spacing;
      }
      setDoubleValue(moved);
      userListener.accept(moved);
    });
  }

  public void setUserListener(DoubleConsumer listener) { userListener = listener; }

  public double getDoubleValue() { return value; }

  public double getDoubleMinimum() { return minimum; }

  public double getDoubleMaximum() { return maximum; }

  public void setDoubleValue(double newValue) {
    value = newValue;
    settingByCode = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    settingByCode = false;
    if (format != null) {
      ((TitledBorder) getBorder()).setTitle(format.format(value));
      repaint();
    }
  }

  public void setDoubleRange(double newMinimum, double newMaximum) {
    minimum = newMinimum;
    maximum = newMaximum;
    setDoubleValue(value);
  }

  /** A DecimalFormat pattern such as {@code angle of hull=0.0}, shown above the slider with the value. */
  public void setFormat(String pattern) {
    if (format == null) {
      setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP,
          getFont().deriveFont(Font.PLAIN, 10f)));
    }
    format = new DecimalFormat(pattern);
    format.setNegativePrefix(format.getPositivePrefix() + "-");
    setDoubleValue(value);
  }

  /** The number of ticks across the range. */
  public void setTicks(int count) {
    ticks = count;
    setMajorTickSpacing(count > 1 ? STEPS / (count - 1) : 0);
    setPaintTicks(count > 1);
  }

  /** Whether a move by the user snaps to the closest tick. */
  public void setClosest(boolean snap) { closest = snap; }
}
