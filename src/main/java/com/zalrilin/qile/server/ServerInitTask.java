/*
 * Returns at once when savebug holds no bugMsg. Otherwise it posts bugMsg and bugTime, empty when
 * missing, to the log url.
 */
package com.zalrilin.qile.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrilin.qile.util.HttpUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;

/** Sends the crash report that CrashHandler saved, and clears it once the server took it. */
class ServerInitTask implements Runnable {
	private final Context context;

	ServerInitTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		SharedPreferences savebug = context.getSharedPreferences("savebug", Context.MODE_PRIVATE);
		String bugMsg = savebug.getString("bugMsg", null);
		if (bugMsg == null) {
			return;
		}
		try {
			HttpUtil.request(ServerConfig.logUrl, "bugMsg", bugMsg, "bugTime", savebug.getString("bugTime", ""));
			// Cleared only after a 2xx reply, so a failed send keeps the report saved; commit
			// writes synchronously on this thread.
			savebug.edit().clear().commit();
		} catch (IOException e) {
			LogUtil.log("ServerInitTask", "发送崩溃日志失败: " + e);
		}
	}
}
