// Stand-in for the agent's SDK.
package org.zeroturnaround.javarebel.util;

public interface FrameworkVersion {
  String detectVersion();
}
