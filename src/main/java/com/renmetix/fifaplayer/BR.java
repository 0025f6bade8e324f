/*
 * Integer ids for binding variables, which DataBinderMapperImpl's lookup turns back into names.
 */
package com.renmetix.fifaplayer;

public class BR {
  public static final int _all = 0;

  public static final int model = 8257536;
}
