/*
 * Checks VersionDetector: it must give the version of the jar holding Guice, and null for JUnit's
 * jar and for this test's own class.
 */
package com.talnolio.javarebel.guice;

import static org.junit.Assert.*;

import org.junit.Test;

import com.google.inject.Guice;

public class VersionDetectorTest {
  @Test
  public void bundleVersionOfTheClassesJarOrNull() {
    assertEquals("7.0.0", new VersionDetector(Guice.class).detectVersion());
    assertNull(new VersionDetector(Test.class).detectVersion());
    assertNull(new VersionDetector(VersionDetectorTest.class).detectVersion());
  }
}
