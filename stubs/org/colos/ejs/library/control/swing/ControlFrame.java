package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * Stand-in for the simulation library: a window. Closing it runs its onExit action, then ends the program when
 * its exit property is true.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        control.invoke(getProperty("onExit"));
        if (exit) System.exit(0);
        frame.dispose();
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "exit": exit = (Boolean) value; break;
      case "size": {
        int[] size = pair(value);
        frame.setSize(size[0], size[1]);
        break;
      }
      case "location": {
        int[] location = pair(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = Math.max(0, Math.min(EjsControl.getDefaultScreen(), screens.length - 1));
        Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
        frame.setLocation(bounds.x + location[0], bounds.y + location[1]);
        break;
      }
      default: super.set(property, value);
    }
  }
}
