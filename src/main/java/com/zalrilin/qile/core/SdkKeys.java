package com.zalrilin.qile.core;

import android.content.Context;

import com.zalrilin.qile.util.ResourceUtil;

/**
 * The tracking and crash-report services' keys, from string resources; empty leaves a service off.
 */
public class SdkKeys {
	public static String dataeyeAppKey;
	public static String dataeyeSign;
	public static String buglyAppId;
	public static String buglyChannel;

	public static void load(Context context) {
		dataeyeAppKey = ResourceUtil.getString(context, "app_dataeye_key");
		dataeyeSign = ResourceUtil.getString(context, "app_dataeye_Sign");
		buglyAppId = ResourceUtil.getString(context, "app_bugly_id");
		buglyChannel = ResourceUtil.getString(context, "app_bugly_channel");
	}
}
