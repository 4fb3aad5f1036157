/**
 * Automatically generated file. DO NOT MODIFY
 */
package ai.zile.app.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ai.zile.app.base";
  public static final String BUILD_TYPE = "release";
}
