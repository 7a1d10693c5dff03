package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the simulation library: keeps the paths that resources are searched in. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  private ResourceLoader() {
  }

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }
}
