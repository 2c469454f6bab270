/*
 * Runs one blocking form POST of eight fields from the owner to the role-info url. An IOException
 * is logged and the report is dropped.
 */
package com.zalrilin.qile.platform;

import com.zalrilin.qile.server.ServerConfig;
import com.zalrilin.qile.util.HttpUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;

/** Posts the role that entered a server to the game's server. */
class ServerEnterTask implements Runnable {
	private final AbstractPlatformSdk owner;

	ServerEnterTask(AbstractPlatformSdk owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// The owner's fields are read when the task runs, and a null field is sent as the text
			// null.
			HttpUtil.request(ServerConfig.roleInfoUrl, "openId", owner.openId, "channel", owner.channel,
					"roleId", owner.roleId, "roleName", owner.roleName, "roleLevel", owner.roleLevel,
					"roleVip", owner.roleVip, "serverId", owner.serverId, "serverName", owner.serverName);
		} catch (IOException e) {
			LogUtil.log("ServerEnterTask", "上报角色失败: " + e);
		}
	}
}
