package com.fg.sdk.plugin;

import android.app.AlertDialog;
import android.content.Context;

import com.fg.sdk.util.FGControler;
import com.fg.sdk.util.ResLoader;

/**
 * Lets a call through once fanGameStart's check has passed; before that it shows the SDK's dialog.
 */
public class FGPluginCheck {
	private final Context context;
	private final FGSDKCheckListener listener;

	public FGPluginCheck(Context context, FGSDKCheckListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void show() {
		if (FGControler.getInstance().isStarted()) {
			listener.onSDKCheck();
		} else {
			FGControler.getInstance().setDialog(new AlertDialog.Builder(context)
					.setMessage(ResLoader.getString(context, "fg_sdk_not_started"))
					.setPositiveButton(android.R.string.ok, null).show());
		}
	}
}
