package com.fg.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Launches a platform screen by its class name in the app's package.
 */
public class FGPluginActivityHelper {
	public static void startActivity(Context context, String className) {
		startActivity(context, className, new HashMap());
	}

	/** The JSON form goes as the one extra "json". */
	public static void startActivity(Context context, String className, String json) {
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("json", json);
		startActivity(context, className, extras);
	}

	public static void startActivity(Context context, String className, HashMap<?, ?> paramsMap) {
		Intent intent = new Intent().setClassName(context, className);
		for (Map.Entry<?, ?> entry : paramsMap.entrySet()) {
			intent.putExtra(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
