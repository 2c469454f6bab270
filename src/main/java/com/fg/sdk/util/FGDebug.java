package com.fg.sdk.util;

import android.content.Context;
import android.util.Log;

public class FGDebug {
	/** Logs the call's name and its key/value pairs under the SDK's tag. */
	public static void debugs(Context context, String name, Object[]... pairs) {
		StringBuilder text = new StringBuilder(name);
		for (Object[] pair : pairs) {
			text.append(' ').append(pair[0]).append('=').append(pair[1]);
		}
		Log.d("GDSDK", text.toString());
	}
}
