package com.renmetix.androidcore;

/**
 * Build settings. PLATFORMS maps each platform name to its server URLs (base, proxy, social,
 * socket, discovery, login, fifaPlayer). The system property "renmetix.stub.url" (a root URL ending
 * in "/") adds the platform "stub", the local stand-in servers, and makes it the platform used until
 * the token response names one; "renmetix.stub.KEY" overrides one of its URLs (e.g. socket).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.renmetix.androidcore";

  public static final String BUILD_TYPE = "release";

  public static final String[] APP_SCHEMES = {"exampleplayer", "exampleapp"};

  public static final String[] APP_UNIVERSAL_LINK_DOMAINS = {"app.example"};

  public static final String[] MODULES = {};

  public static final String DEFAULT_PLATFORM =
      System.getProperty("renmetix.stub.url") != null ? "stub" : "production";

  public static final String PLATFORMS = "{\"production\":{"
      + "\"base\":\"https://platform.example/\",\"proxy\":\"https://proxy.platform.example/\","
      + "\"social\":\"https://social.platform.example/\",\"socket\":\"https://socket.platform.example/\","
      + "\"discovery\":\"https://discovery.platform.example/\",\"fifaPlayer\":\"https://player.platform.example/\"}"
      + stubPlatform(System.getProperty("renmetix.stub.url")) + "}";

  private static String stubPlatform(String root) {
    if (root == null) return "";
    String[][] urls = {{"base", "base/"}, {"proxy", ""}, {"social", "social/"}, {"socket", ""},
        {"discovery", ""}, {"login", "login/"}, {"fifaPlayer", ""}};
    StringBuilder json = new StringBuilder(",\"stub\":{");
    for (String[] url : urls) {
      if (json.charAt(json.length() - 1) != '{') json.append(',');
      String value = System.getProperty("renmetix.stub." + url[0], root + url[1]);
      json.append('"').append(url[0]).append("\":\"").append(value).append('"');
    }
    return json.append('}').toString();
  }
}
