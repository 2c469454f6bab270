/*
 * Delegates to ResLoader, so an unknown resource name yields an empty string.
 */
package com.zalrilin.qile.util;

import android.content.Context;

import com.fg.sdk.util.ResLoader;

public class ResourceUtil {
	public static String getString(Context context, String name) {
		return ResLoader.getString(context, name);
	}
}
