package com.renmetix.fifaplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.fifa.player";

  public static final String BUILD_TYPE = "prod";
}
