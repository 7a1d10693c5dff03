package org.colos.ejs.library;

/** Stand-in for the simulation library: the applet that may host a model. It is never created here, so it is always null. */
public class LauncherApplet {
}
