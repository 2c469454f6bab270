/*
 * A class whose one constructor accepts a Context and does nothing with it.
 */
package com.fg.sdk.util;

import android.content.Context;

public class FGCSUitl {
	public FGCSUitl(Context context) {
	}
}
