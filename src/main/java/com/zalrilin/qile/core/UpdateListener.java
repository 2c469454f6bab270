package com.zalrilin.qile.core;

import com.zalrilin.qile.callback.DownloadListener;

/** Posts the download's progress to the owner's handler, on the main thread. */
class UpdateListener implements DownloadListener {
	private final UpdateManager owner;

	UpdateListener(UpdateManager owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(int code, String message, String detail) {
		owner.handler.obtainMessage(code, new String[]{message, detail}).sendToTarget();
	}
}
