package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's crash reporting (a reporting service, not rebuilt): it logs each
 * call.
 */
public class CrashReport {
	public static class UserStrategy {
		String appChannel;

		public UserStrategy(Context context) {
		}

		public void setAppChannel(String appChannel) {
			this.appChannel = appChannel;
		}
	}

	public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
		Log.i("CrashReport", "init " + appId + " " + strategy.appChannel);
	}

	public static void setUserId(String userId) {
		Log.i("CrashReport", "userId " + userId);
	}
}
