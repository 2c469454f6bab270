/*
 * Formats the current time in the device's default zone with US digits, and gives Unix time in
 * seconds, rounded down.
 */
package com.zalrilin.qile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
	public static String getTimeString() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** Now, in seconds. */
	public static long getTimestamp() {
		return System.currentTimeMillis() / 1000;
	}
}
