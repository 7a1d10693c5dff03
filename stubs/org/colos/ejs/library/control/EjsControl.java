package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the simulation library: binds a view's elements to a table of named variables. Action strings and
 * property expressions are method calls run by reflection: {@code target.method()} on a named target, or
 * {@code method()} and {@code method("arg")} on the control itself.
 */
public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  /** The value of a variable, as getValue gives it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String name, Frame owner) {
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();

  public abstract void read(String variable);

  public void setValue(String name, Object value) { variables.put(name, value); }

  public boolean hasVariable(String name) { return variables.containsKey(name); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public String getString(String name) { return (String) variables.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Takes the model's values and gives every element its bound and expression properties again. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void updateAfterModelAction() { update(); }

  /** Copies one variable of the table into the model. */
  public void apply(String variable) { read(variable); }

  /** A user's input: the new value goes into the table, then the listeners of that variable run. */
  void userChange(String variable, Object value) {
    setValue(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** Runs a method call such as {@code _model.step()} or {@code apply("x")}, and gives its result. */
  public Object invoke(String call) {
    if (call == null) return null;
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    String argument = matcher.group(3);
    try {
      if (argument == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      Method method = target.getClass().getMethod(matcher.group(2), String.class);
      return method.invoke(target, argument);
    } catch (InvocationTargetException exception) {
      throw new IllegalStateException(call, exception.getCause());
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException(call, exception);
    }
  }

  public void reset() {
  }

  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) {
  }

  public void setUserCodebase(URL codebase) {
  }

  public void addElementsMenuEntries() {
  }
}
