package org.colos.ejs.library.external;

/** Stand-in for the simulation library: an external application a model may connect to. None is connected here. */
public interface ExternalApp {
}
