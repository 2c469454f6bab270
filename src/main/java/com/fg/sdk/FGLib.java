package com.fg.sdk;

import android.content.Context;

/**
 * The SDK's singleton; it hands out the config store that the platform plugin reads.
 */
public class FGLib {
	private static final FGLib instance = new FGLib();

	public static FGLib getInstance() {
		return instance;
	}

	public FGConfigSP getConfigSP(Context context) {
		return new FGConfigSP(context);
	}
}
