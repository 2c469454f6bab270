package com.fg.sdk.util;

import android.content.Context;

public class ResLoader {
	/** The app's string resource of that name; empty when there is none. */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}
}
