/*
 * Runs the aapt tool on target/resources.ap_ and checks its text output: the badging must carry
 * the BuildConfig identity, and every R field must appear as a resource entry.
 */
package com.brilatia.LatoLato138;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackageTest {
  private static String aaptDump(String what) throws Exception {
    // Returns only the tool's standard output, decoded with the platform default charset.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/resources.ap_")
        .start().getInputStream().readAllBytes());
  }

  @Test
  public void packageCarriesBuildConfigIdentity() throws Exception {
    String badging = aaptDump("badging");
    assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID
        + "' versionCode='" + BuildConfig.VERSION_CODE
        + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    String resources = aaptDump("resources");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // %08x pads the id to eight hex digits, so a string field app_name holding 0x10 matches
        // "resource 0x00000010 <id>:string/app_name:".
        String line = String.format("resource 0x%08x %s:%s/%s:", field.getInt(null),
            BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
        assertTrue(line, resources.contains(line));
      }
    }
  }
}
