/*
 * Holds integer ids for bindable property names, 0 through 9; InnerBrLookup in
 * DataBinderMapperImpl maps the same numbers back to these names, for example 7 to viewModel.
 */
package com.syviro.metaverse;

 public class BR {
  public static final int _all = 0;
  
  public static final int decorationDrawable = 5;
  
  public static final int distanceText = 8;
  
  public static final int headerText = 3;
  
  public static final int item = 2;
  
  public static final int listener = 6;
  
  public static final int model = 9;
  
  public static final int onItemClickListener = 1;
  
  public static final int timeString = 4;
  
  public static final int viewModel = 7;
}
