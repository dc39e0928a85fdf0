package io.mpos.android;

/**
 * Automatically generated file. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_BUILD = false;
  public static final String BUILD = "20200817-cac040a";
  public static final String LIBRARY_PACKAGE_NAME = "io.mpos.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NUMBER = "2.50.0";
  public static final int VERSION_CODE = 24900;
  public static final String VERSION_NAME = "2.50.0-20200817-cac040a";
}
