/*
 * Holds the package-qualified name of the app's JPUSH_MESSAGE permission as a constant.
 */
package com.jalvitor.bowlhealth;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jalvitor.bowlhealth.permission.JPUSH_MESSAGE";
  }
}
