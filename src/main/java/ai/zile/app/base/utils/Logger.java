/*
 * Static wrappers over android.util.Log that add a "droid-" prefix to tags and gate each call on
 * one of four fixed flags; the untagged methods derive the tag from the calling class through the
 * stack trace.
 */
package ai.zile.app.base.utils;

import android.util.Log;

public class Logger {
	private static boolean infoEnabled = false;
	private static boolean warnEnabled = true;
	private static boolean errorEnabled = true;
	private static boolean debugEnabled = false;

	/**
	 * Index 2 skips getCallerTag and the public log method, so the tag only names the right class
	 * when called directly from one of them; inner classes keep their $ suffix, as in Outer$Inner.
	 */
	private static String getCallerTag() {
		Exception e = new Exception();
		StackTraceElement[] els = e.getStackTrace();
		String callerClassName = els[2].getClassName();
		return callerClassName.substring(callerClassName.lastIndexOf(".") + 1, callerClassName.length());
	}

	/**
	 * logDebug, logWarn, logError, logInfo, logDebugTagged and logWarnForClass all check
	 * debugEnabled, so with its default of false they print nothing.
	 */
	public static void logDebug(String message) {
		if (debugEnabled) Log.d("droid-" + getCallerTag(), message);
	}

	public static void logWarn(String message) {
		if (debugEnabled) Log.w("droid-" + getCallerTag(), message);
	}


	public static void logError(String message) {
		if (debugEnabled) Log.e("droid-" + getCallerTag(), message);
	}

	public static void logInfo(String message) {
		if (debugEnabled) Log.i("droid-" + getCallerTag(), message);
	}

	public static void logDebugTagged(String tag, String message) {
		if (debugEnabled) Log.d("droid-" + tag, message);
	}


	public static void logWarnTagged(String tag, String message) {
		if (warnEnabled) Log.w("droid-" + tag, message);
	}

	public static void logErrorTagged(String tag, String message) {
		if (errorEnabled) Log.e("droid-" + tag, message);
	}

	public static void logInfoTagged(String tag, String message) {
		if (infoEnabled) Log.i("droid-" + tag, message);
	}

	/**
	 * 利用反射，将类名作为Tag
	 */
	public static void logWarnForClass(Class<?> klass, String message) {
		if (debugEnabled) Log.w("droid-" + klass.getSimpleName(), message);
	}


	public static void logWarnThrowable(String tag, String message, Throwable throwable) {
		// Unlike the other methods, this one and logErrorThrowable pass the tag as given, without
		// the "droid-" prefix.
		if (warnEnabled) Log.w(tag, message, throwable);
	}

	/**
	 * 利用反射，将类名作为Tag
	 */
	public static void logErrorForClass(Class<?> klass, String message, Throwable throwable) {
		if (errorEnabled) Log.e("droid-" + klass.getSimpleName(), message, throwable);
	}


	public static void logErrorThrowable(String tag, String message, Throwable throwable) {
		if (errorEnabled) Log.e(tag, message, throwable);
	}


}
