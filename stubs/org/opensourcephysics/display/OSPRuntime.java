package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Stand-in for the simulation library: the runtime settings of the program's windows. */
public class OSPRuntime {
  private OSPRuntime() {
  }

  /**
   * Sets Swing's look and feel, named by class name or by installed name such as Nimbus or Metal, and whether new
   * windows are decorated by it.
   */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      if (installed.getName().equalsIgnoreCase(lookAndFeel)) className = installed.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exception) {
      System.err.println("Look and feel not found: " + lookAndFeel);
    }
  }
}
