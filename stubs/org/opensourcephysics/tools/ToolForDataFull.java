package org.opensourcephysics.tools;

/** Stand-in for the simulation library: the full data tool, registered with ToolForData. */
public class ToolForDataFull extends ToolForData {
}
