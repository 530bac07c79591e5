/*
 * Declares fixed integer keys for bindable variable names: _all is 0, and the nine others run from
 * 1 to 9.
 */
package io.syviro.sdk;

public class BR {
  public static final int _all = 0;

  public static final int onItemClickListener = 1;

  public static final int item = 2;

  public static final int headerText = 3;

  public static final int timeString = 4;

  public static final int decorationDrawable = 5;

  public static final int listener = 6;

  public static final int viewModel = 7;

  public static final int distanceText = 8;

  public static final int model = 9;
}
