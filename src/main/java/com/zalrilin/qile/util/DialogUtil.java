package com.zalrilin.qile.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DialogUtil {
	/** An alert with the message and an OK button, shown on the main thread. */
	public static void show(final Context context, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
}
