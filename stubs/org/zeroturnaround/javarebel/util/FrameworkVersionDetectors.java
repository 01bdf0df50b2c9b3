// Stand-in for the agent's SDK: reads a class's jar manifest, null if not in a jar.
package org.zeroturnaround.javarebel.util;

import java.io.IOException;
import java.net.JarURLConnection;
import java.util.jar.Manifest;

public class FrameworkVersionDetectors {
  public static Manifest manifest(Class<?> c) throws IOException {
    var connection = c.getResource("/" + c.getName().replace('.', '/') + ".class").openConnection();
    return connection instanceof JarURLConnection ? ((JarURLConnection) connection).getManifest() : null;
  }
}
