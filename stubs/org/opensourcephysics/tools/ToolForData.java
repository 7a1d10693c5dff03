package org.opensourcephysics.tools;

/** Stand-in for the simulation library: the data tool that the program registers. Nothing in it opens the tool. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}
