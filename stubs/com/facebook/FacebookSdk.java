package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's SDK (a sign-in and ads service, not rebuilt): it only remembers that it
 * was initialised.
 */
public final class FacebookSdk {
	private static boolean initialized;

	public static boolean isInitialized() {
		return initialized;
	}

	public static void sdkInitialize(Context context) {
		initialized = true;
	}
}
