/*
 * Holds one permission name string, prefixed with the application id from BuildConfig.
 */
package com.ralneno.eventee;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.conferenceapp.permission.C2D_MESSAGE";
  }
}
