package com.dortavo.photoslideshowcreator.util;

import com.dortavo.photoslideshowcreator.BuildConfig;

/**
 * Debug logging that is written only while BuildConfig.DEBUG is true.
 */
public class Log {

	public static void d(String tag, String msg) {
		// Callers still build msg even when a release build skips writing it.
		if (BuildConfig.DEBUG) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (BuildConfig.DEBUG) {
			android.util.Log.d(tag, msg, tr);
		}
	}
}
