package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.RootPaneContainer;

/**
 * Stand-in for the simulation library: an element of a view, holding its properties and the object it shows.
 * A property value {@code %name%} is the variable of that name if there is one, else an expression evaluated on
 * each update; a bare word that names a variable is bound to it; a value in double quotes is that string; anything
 * else is a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new HashMap<>();

  public abstract Object getObject();

  /** Gives the shown object one property's value. */
  protected void set(String property, Object value) {
    Component component = getObject() instanceof Component ? (Component) getObject() : null;
    if (component == null) return;
    switch (property) {
      case "enabled": component.setEnabled((Boolean) value); break;
      case "visible": component.setVisible((Boolean) value); break;
      case "background": container().setBackground(color(value)); break;
      case "layout": container().setLayout(layout((String) value)); break;
      default:
    }
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) control.getElement(value).addChild(this);
    else set(property, resolve(value));
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  /** Takes the bound and expression properties again. */
  protected void refresh() {
    properties.forEach((property, value) -> {
      if (!property.equals("parent") && (variableIn(value) != null || inside(value, '%') != null)) {
        set(property, resolve(value));
      }
    });
  }

  /** The name of the variable that a property is bound to, or null. */
  protected String variableOf(String property) {
    String value = properties.get(property);
    return value == null ? null : variableIn(value);
  }

  /**
   * A user's input: each variable of the pairs takes its new value and runs its listeners, then the action named
   * by actionProperty runs, then the second action.
   */
  protected void userInput(String actionProperty, Object... variablesAndValues) {
    for (int i = 0; i < variablesAndValues.length; i += 2) {
      if (variablesAndValues[i] != null) control.userChange((String) variablesAndValues[i], variablesAndValues[i + 1]);
    }
    control.invoke(properties.get(actionProperty));
    control.invoke(properties.get("_ejs_SecondAction_"));
  }

  /** Places a child's object in this element's container, at the child's position. */
  protected void addChild(ControlElement child) {
    String position = child.getProperty("position");
    container().add((Component) child.getObject(),
        position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container().revalidate();
  }

  protected Container container() {
    Object object = getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  /** What lies between a mark at the start and the same mark at the end of a value, or null. */
  private static String inside(String value, char mark) {
    return value.length() > 1 && value.charAt(0) == mark && value.charAt(value.length() - 1) == mark
        ? value.substring(1, value.length() - 1) : null;
  }

  private String variableIn(String value) {
    String inner = inside(value, '%');
    String name = inner == null ? value : inner;
    return control.hasVariable(name) ? name : null;
  }

  private Object resolve(String value) {
    String variable = variableIn(value);
    if (variable != null) return control.getValue(variable).getObject();
    String expression = inside(value, '%');
    if (expression != null) return control.invoke(expression);
    String quoted = inside(value, '"');
    if (quoted != null) return quoted;
    if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException notANumber) {
      return value;
    }
  }

  public static double number(Object value) { return ((Number) value).doubleValue(); }

  /** A colour, given as a Color or by the name of one of Color's constants, such as lightGray. */
  public static Color color(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField((String) value).get(null);
    } catch (ReflectiveOperationException unknown) {
      return Color.BLACK;
    }
  }

  /** Two integers given as "a,b". */
  public static int[] pair(Object value) {
    String[] parts = ((String) value).split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** {@code border}, {@code border:hgap,vgap} or {@code grid:rows,cols,hgap,vgap}. */
  private static LayoutManager layout(String spec) {
    String[] parts = spec.split("[:,]");
    int[] numbers = new int[parts.length];
    for (int i = 1; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    if (parts[0].equals("grid")) return new GridLayout(numbers[1], numbers[2], numbers[3], numbers[4]);
    if (parts[0].equals("border")) return parts.length > 2 ? new BorderLayout(numbers[1], numbers[2]) : new BorderLayout();
    return new FlowLayout();
  }
}
