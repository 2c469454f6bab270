package com.zalrilin.qile.platform;

import com.zalrilin.qile.server.ServerConfig;
import com.zalrilin.qile.util.HttpUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;

/** Asks the game's server for the channel's version, keeps it in sdkVersion and refreshes. */
class VersionFetchTask implements Runnable {
	private final AbstractPlatformSdk owner;

	VersionFetchTask(AbstractPlatformSdk owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.sdkVersion = HttpUtil.request(String.format(ServerConfig.channelVersionUrl, owner.channel, owner.sdkVersion)).trim();
			owner.refreshUi();
		} catch (IOException e) {
			LogUtil.log("VersionFetchTask", "获取渠道版本失败: " + e);
		}
	}
}
