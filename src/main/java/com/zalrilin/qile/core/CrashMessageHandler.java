/*
 * Handles messages for CrashHandler: code 1 logs the localized "crashhandler_show" string using
 * CrashHandler's static context, and every other code is ignored.
 */
package com.zalrilin.qile.core;

import android.os.Handler;
import android.os.Message;

import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.ResourceUtil;

class CrashMessageHandler extends Handler {
	final CrashHandler owner;

	CrashMessageHandler(CrashHandler owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				LogUtil.log("CrashHandler", ResourceUtil.getString(CrashHandler.context, "crashhandler_show"));
				break;
		}
	}
}
