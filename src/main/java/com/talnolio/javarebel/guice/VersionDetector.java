/*
 * Reports the Guice version for the given class: the manifest's Bundle-Version when present, else
 * 1.0 if the class's loader finds InjectorImpl$Converter, else null; any exception also yields
 * null.
 */
package com.talnolio.javarebel.guice;

import java.net.URL;

import org.zeroturnaround.javarebel.util.FrameworkVersion;
import org.zeroturnaround.javarebel.util.FrameworkVersionDetectors;

/**
 * Detects version of guice base on series of tests.
 */
public class VersionDetector implements FrameworkVersion {
  private final Class<?> target;

  public VersionDetector(Class<?> target) {
    this.target = target;
  }

  public String detectVersion() {
    try {
      String bundleVersion = FrameworkVersionDetectors.manifest(target).getMainAttributes().getValue("Bundle-Version");
      if (bundleVersion != null) {
        return bundleVersion;
      } else {
        // Without a bundle version, finding this nested class is the only test, and it maps
        // straight to 1.0.
        URL resource = target.getClassLoader().getResource("com/google/inject/InjectorImpl$Converter.class");
        if (resource == null) {
          return null;
        } else {
          return "1.0";
        }
      }
    } catch (Exception e) {
      return null;
    }
  }
}
