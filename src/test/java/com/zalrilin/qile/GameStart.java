package com.zalrilin.qile;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.server.ServerConfig;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game in Robolectric, with the game's server stand-in on loopback and ServerConfig
 * pointed at it, as the game's native side would. Run by the README's start command; the test
 * suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		GameServer server = new GameServer("1.0", null);
		try {
			Robolectric.buildActivity(GameActivity.class).setup();
			ServerConfig.init(GameActivity.instance, new ArrayList<>(List.of(server.baseUrl())));
			GameShellTest.awaitTasks();
			System.out.println("server URLs built:\n  " + String.join("\n  ", ServerConfig.logUrl, ServerConfig.userDeviceUrl,
					ServerConfig.roleInfoUrl, ServerConfig.channelVersionUrl, ServerConfig.userDataUrl));
		} finally {
			server.stop();
		}
	}
}
