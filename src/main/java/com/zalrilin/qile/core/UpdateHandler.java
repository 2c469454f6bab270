/*
 * Delivers download reports on the main thread. Each message's code and its two-string obj,
 * message then detail, go to UpdateManager, and code DONE also installs the APK afterwards.
 */
package com.zalrilin.qile.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrilin.qile.callback.DownloadListener;

class UpdateHandler extends Handler {
	private final UpdateManager owner;

	UpdateHandler(UpdateManager owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String[] progress = (String[]) msg.obj;
		owner.onDownloadProgress(msg.what, progress[0], progress[1]);
		if (msg.what == DownloadListener.DONE) {
			owner.installApk();
		}
	}
}
