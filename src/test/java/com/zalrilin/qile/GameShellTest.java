/*
 * Checks GameActivity's start-up and its crash path against a GameServer on loopback. setUp
 * installs a default handler that records the "savebug" report, then starts the activity, whose
 * own handler the first test finds in place. A crash on a background thread must be saved, passed
 * to that earlier handler, then posted by ServerConfig.init and cleared. With no URLs,
 * ServerConfig.init must show an error dialog, set no base URL and send no request.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.core.CrashHandler;
import com.zalrilin.qile.server.ServerConfig;
import com.zalrilin.qile.util.ResourceUtil;
import com.zalrilin.qile.util.ThreadPool;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
	/**
	 * Saved when the test is constructed so tearDown can put it back; otherwise the game's handler
	 * would stay installed for later tests.
	 */
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
	private GameServer server;
	private GameActivity game;
	/** What the handler before the game's saw: the saved report, when it was handed a crash. */
	private final List<String> handedOn = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free loopback port. With a null download folder, only the
		// non-download answers are used here.
		server = new GameServer("1.0", null);
		// Reads the "bugMsg" preference at the moment a crash is handed on, so handedOn shows what
		// was saved before that step. It is installed before the activity starts, so it is the
		// handler already in place when the game installs its own.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(
				game.getSharedPreferences("savebug", 0).getString("bugMsg", null)));
		game = Robolectric.setupActivity(GameActivity.class);
	}

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(previous);
		server.stop();
	}

	/** Waits for the background tasks sent so far. */
	public static void awaitTasks() throws Exception {
		// Queues an empty task and blocks until it has run. get throws TimeoutException after 10
		// seconds.
		ThreadPool.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
	}

	@Test
	public void startInstallsTheCrashHandlerAndCreatesThePlatformSdk() {
		assertSame(game, GameActivity.instance);
		// The game's handler has replaced the recording one installed in setUp.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertNotNull(game.platformSdk);
	}

	@Test
	public void aCrashIsSavedHandedOnThenSentToTheServerAndCleared() throws Exception {
		game = Robolectric.setupActivity(GameActivity.class); // made again, as when the activity is recreated
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		// The uncaught exception is dispatched on the dying thread itself, so join returns only
		// after the default handler has finished.
		thread.start();
		thread.join();
		// Runs whatever the handler posted to the main thread before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences savebug = game.getSharedPreferences("savebug", 0);
		assertTrue(savebug.getString("bugMsg", "").contains("IllegalStateException: boom"));
		// Exactly one hand-on, with the same text that was saved. Recreating the activity must not
		// make the crash reach the earlier handler twice.
		assertEquals(List.of(savebug.getString("bugMsg", "")), handedOn);
		assertTrue(ShadowLog.getLogsForTag("CrashHandler").stream()
				.anyMatch(log -> log.msg.equals(ResourceUtil.getString(game, "crashhandler_show"))));

		// Given the loopback URL, init builds the service URLs and queues the upload of the saved
		// report on the pool.
		ServerConfig.init(game, new ArrayList<>(List.of(server.baseUrl())));
		awaitTasks();
		assertEquals(server.baseUrl() + "/service/role_info", ServerConfig.roleInfoUrl);
		String request = server.requests.poll();
		// Each recorded entry is "METHOD uri body", so the crash text appears in the body.
		assertTrue(request, request.startsWith("POST /qile/server/downLog.php") && request.contains("boom"));
		assertNull(savebug.getString("bugMsg", null));
	}

	@Test
	public void serverConfigWithoutUrlsShowsTheErrorAndRunsNothing() throws Exception {
		// Cleared first, so the later null check proves init set nothing.
		ServerConfig.baseUrl = null;
		ServerConfig.init(game, new ArrayList<>());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ResourceUtil.getString(game, "check_server_error"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(ServerConfig.baseUrl);
		assertNull(server.requests.poll());
	}
}
