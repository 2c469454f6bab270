/*
 * A lazily built singleton, created under the class lock. Its setOpenId reads ANDROID_ID on the
 * caller's thread, then form-posts the openId and that id to the user-device url on the shared
 * single background thread. A failed post is logged and dropped, not retried.
 */
package com.zalrilin.qile.core;

import android.content.Context;
import android.provider.Settings;

import com.zalrilin.qile.server.ServerConfig;
import com.zalrilin.qile.util.HttpUtil;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.ThreadPool;

import java.io.IOException;

/**
 * Reports each account login, with the device's id, to the game's server.
 */
public class AccountTracker {
	private static AccountTracker instance;
	private final Context context;

	private AccountTracker(Context context) {
		// Keeps the application context, so the singleton holds no activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized AccountTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AccountTracker(context);
		}
		return instance;
	}

	public void setOpenId(final String openId) {
		final String devId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		ThreadPool.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpUtil.request(ServerConfig.userDeviceUrl, "openId", openId, "devId", devId);
				} catch (IOException e) {
					LogUtil.log("AccountTracker", "上报账号失败: " + e);
				}
			}
		});
	}
}
