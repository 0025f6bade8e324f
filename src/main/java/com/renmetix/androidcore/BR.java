package com.renmetix.androidcore;

/**
 * Generated data-binding ids; DataBinderMapperImpl.InnerBrLookup maps each value back to its name.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;

  public static final int rating = 3;

  public static final int section = 4;

  public static final int step = 5;

  public static final int style = 6;
}
