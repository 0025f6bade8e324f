package com.renmetix.androidcore;

/**
 * Build settings. PLATFORMS maps each platform name to its server URLs (base, proxy, social,
 * socket, discovery, login, fifaPlayer). The system property "renmetix.local.url" adds the platform
 * "local" on that root URL (one property "renmetix.local.KEY" per URL overrides it) and makes it the
 * platform used until the token response names one.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.renmetix.androidcore";

  public static final String BUILD_TYPE = "release";

  public static final String[] APP_SCHEMES = {"exampleplayer", "exampleapp"};

  public static final String[] APP_UNIVERSAL_LINK_DOMAINS = {"app.example"};

  public static final String[] MODULES = {};

  public static final String DEFAULT_PLATFORM =
      System.getProperty("renmetix.local.url") != null ? "local" : "production";

  public static final String PLATFORMS = "{\"production\":{"
      + "\"base\":\"https://platform.example/\",\"proxy\":\"https://proxy.platform.example/\","
      + "\"social\":\"https://social.platform.example/\",\"socket\":\"https://socket.platform.example/\","
      + "\"discovery\":\"https://discovery.platform.example/\",\"fifaPlayer\":\"https://player.platform.example/\"}"
      + localPlatform(System.getProperty("renmetix.local.url")) + "}";

  private static String localPlatform(String root) {
    if (root == null) return "";
    String[][] urls = {{"base", ""}, {"proxy", "proxy/"}, {"social", "social/"}, {"socket", ""},
        {"discovery", ""}, {"login", "login/"}, {"fifaPlayer", "fifaplayer/"}};
    StringBuilder json = new StringBuilder(",\"local\":{");
    for (String[] url : urls) {
      if (json.charAt(json.length() - 1) != '{') json.append(',');
      String value = System.getProperty("renmetix.local." + url[0], root + url[1]);
      json.append('"').append(url[0]).append("\":\"").append(value).append('"');
    }
    return json.append('}').toString();
  }
}
