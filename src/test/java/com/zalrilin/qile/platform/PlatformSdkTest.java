/*
 * Tests the AbstractPlatformSdk that GameActivity creates, with ServerConfig aimed at a loopback
 * GameServer that answers getChannelVersion.php with "2.5". Calls into the game script show up as
 * logs under the Lua bridge's tag. Server traffic is read from GameServer.requests in the order it
 * arrived. Deferred steps are checked through the message codes 3, 4 and 5 waiting on sdk.handler,
 * which the tests tie to role level change, recharge and entering a server.
 */
package com.zalrilin.qile.platform;

import static com.zalrilin.qile.GameShellTest.awaitTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.core.SdkKeys;
import com.zalrilin.qile.server.ServerConfig;
import com.zalrilin.qile.util.ResourceUtil;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformSdkTest {
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
	private GameServer server;
	private ActivityController<GameActivity> controller;
	private GameActivity game;
	private AbstractPlatformSdk sdk;

	@Before
	public void setUp() throws Exception {
		// "2.5" differs from the "1.0" used elsewhere, so the sdkVersion check shows the value
		// came from this server.
		server = new GameServer("2.5", null);
		// Done before the activity is built, with the application context, so the SDK starts with
		// the loopback URLs.
		ServerConfig.init(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(server.baseUrl())));
		// The controller is kept so a test can drive pause and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
		sdk = game.platformSdk;
	}

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(previous);
		server.stop();
	}

	private static boolean logged(String tag, String msg) {
		// Only an exact match of the whole message counts.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	/** The game's JSON with every field, as onEnterServer and onEnterRecharge take it. */
	private static JSONObject gameFields(String openId) throws Exception {
		JSONObject fields = new JSONObject();
		for (String key : ("channel roleId roleName roleVip serverId serverName armyGroupName ownGem storeId storeName"
				+ " storePrice chargeGem additionalGem").split(" ")) {
			// Each field is its own name plus "1", e.g. roleName becomes "roleName1".
			fields.put(key, key + "1");
		}
		// roleLevel "0" is sent, while the tests expect "1" to be stored.
		return fields.put("openId", openId).put("roleLevel", "0");
	}

	private static String params(JSONObject fields) throws Exception {
		// Wraps the fields under the key "game", e.g. {"game":{…}}.
		return new JSONObject().put("game", fields).toString();
	}

	@Test
	public void loginHandsTheSessionToTheGameAndReportsTheAccount() throws Exception {
		// Gives login a dialog to close; a null dialog afterwards shows it was dismissed and
		// cleared.
		game.progressDialog = ProgressDialog.show(game, "", "");
		sdk.login("u1", "t1", "100");
		assertNull(game.progressDialog);
		// The user, token and third value reach the script as a JSON array.
		assertTrue(logged("Cocos2dxLuaJavaBridge", "onSdkLogin([\"u1\",\"t1\",\"100\"])"));
		awaitTasks();
		String request = server.requests.poll();
		// The first request reports the device for openId u1 with type=1; devId follows.
		assertTrue(request, request.startsWith("POST /qile/server/userDeviced.php?key=YOUR_EVENT_KEY&type=1 openId=u1&devId="));
	}

	@Test
	public void enterServerKeepsTheRoleFetchesTheVersionAndPostsTheRole() throws Exception {
		sdk.login("u1", "t1", "100");
		sdk.onEnterServer(params(gameFields("u1")));
		awaitTasks();
		assertEquals("1", sdk.roleLevel);
		assertEquals("2.5", sdk.sdkVersion);
		assertTrue(sdk.handler.hasMessages(5));
		// Skips the device report sent by login.
		server.requests.poll();
		// channel_key comes from the "channel1" field.
		assertTrue(server.requests.poll().startsWith("GET /qile/server/getChannelVersion.php?key=YOUR_API_KEY&channel_key=channel1&version="));
		// The posted role uses the stored level 1, not the "0" that was sent.
		assertTrue(server.requests.poll().contains("roleId=roleId1&roleName=roleName1&roleLevel=1&roleVip=roleVip1&serverId=serverId1&serverName=serverName1"));
	}

	@Test
	public void enterServerWithoutSessionLogsOutAndShowsTheLoginError() throws Exception {
		sdk.onEnterServer(params(gameFields("u1")));
		// Lets the error dialog be shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("Cocos2dxLuaJavaBridge", "onSdkLogout()"));
		assertEquals(ResourceUtil.getString(game, "login_error"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(sdk.inGame);
	}

	@Test
	public void rechargeShowsThePaymentOnlyForTheSessionsAccount() throws Exception {
		sdk.login("u1", "t1", "100");
		JSONObject fields = gameFields("u1");
		sdk.onEnterRecharge(params(fields));
		assertEquals("storePrice1", sdk.storePrice);
		assertTrue(sdk.handler.hasMessages(4));
		// Runs the queued message, so the next hasMessages check starts from an empty queue.
		shadowOf(Looper.getMainLooper()).idle();

		// Without additionalGem no payment is queued, yet the session stays.
		fields.remove("additionalGem");
		sdk.onEnterRecharge(params(fields));
		assertFalse(sdk.handler.hasMessages(4));
		assertEquals("u1", sdk.openId);

		// An openId other than the session's clears the session and logs out.
		sdk.onEnterRecharge(params(gameFields("u2")));
		assertFalse(sdk.handler.hasMessages(4));
		assertEquals("", sdk.openId);
		assertTrue(logged("Cocos2dxLuaJavaBridge", "onSdkLogout()"));
	}

	@Test
	public void roleLevelChangeKeepsTheLevelAndTriggersTheHook() {
		// Level 0 is stored as "1".
		sdk.onRoleLevelChanged(0);
		assertEquals("1", sdk.roleLevel);
		assertTrue(sdk.handler.hasMessages(3));
	}

	@Test
	public void checkSessionLogsOut() {
		sdk.login("u1", "t1", "100");
		sdk.checkSession();
		assertEquals("", sdk.openId);
		assertTrue(logged("Cocos2dxLuaJavaBridge", "onSdkLogout()"));
	}

	@Test
	public void keysTurnOnTrackingAndCrashReportsWhichStayOffWithout() {
		// With the keys as loaded, setUp made neither call.
		assertTrue(ShadowLog.getLogsForTag("DCTrackingAgent").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("CrashReport").isEmpty());
		// These keys are static; the finally block reloads them so later tests see the loaded
		// values even if a step throws.
		SdkKeys.dataeyeAppKey = "dk";
		SdkKeys.dataeyeSign = "ds";
		SdkKeys.buglyAppId = "bi";
		SdkKeys.buglyChannel = "bc";
		try {
			// Re-runs initialisation with the keys set above.
			sdk.initSdk(null);
			// Pausing then resuming brings out both tracking calls.
			controller.pause().resume();
			// Login passes the openId to crash reporting as the user id.
			sdk.login("u1", "t1", "100");
		} finally {
			SdkKeys.load(game);
		}
		assertTrue(logged("DCTrackingAgent", "init dk ds"));
		assertTrue(logged("DCTrackingAgent", "resume"));
		assertTrue(logged("DCTrackingAgent", "pause"));
		assertTrue(logged("CrashReport", "init bi bc"));
		assertTrue(logged("CrashReport", "userId u1"));
	}
}
