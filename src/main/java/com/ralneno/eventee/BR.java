/*
 * Fixed integer ids numbered 0 to 5, one per named variable, with _all as 0.
 */
package com.ralneno.eventee;

public class BR {
  public static final int _all = 0;

  public static final int lecture = 1;

  public static final int media = 2;

  public static final int question = 3;

  public static final int view = 4;

  public static final int vm = 5;
}
