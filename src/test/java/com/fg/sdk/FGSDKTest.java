/*
 * Robolectric tests that drive the SDK through FGSDK's static calls, with a plain Activity playing
 * the game. start() calls fanGameStart, takes the recorded check intent and runs it, so each
 * result lands in starts. The tests then check the screens opened and their extras, fg_config
 * contents, the not-started dialog with back handling, role saving and logout, and FGControler's
 * current context.
 */
package com.fg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.fg.sdk.activity.FgCheckVersionActivity;
import com.fg.sdk.listener.FanGameCheckServerControlByGameListener;
import com.fg.sdk.listener.FanGameCheckServerListener;
import com.fg.sdk.util.FGControler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FGSDKTest {
	private Activity game;
	private final List<Boolean> starts = new ArrayList<>();

	@Before
	public void setUp() {
		game = Robolectric.setupActivity(Activity.class);
	}

	/** fanGameStart, then the check screen it opens, as Android would run it. */
	private Activity start() {
		FGSDK.fanGameStart(game, starts::add);
		// Robolectric records started activities instead of launching them; this call takes and
		// removes the oldest one.
		Intent check = shadowOf(game).getNextStartedActivity();
		assertEquals(FgCheckVersionActivity.class.getName(), check.getComponent().getClassName());
		// setup() runs onCreate, where the check runs, so starts already holds the result when
		// this returns.
		return Robolectric.buildActivity(FgCheckVersionActivity.class, check).setup().get();
	}

	private SharedPreferences config() {
		return game.getSharedPreferences("fg_config", 0);
	}

	private void assertOpened(String screen, String key, String value) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.fg.platform.activity." + screen, intent.getComponent().getClassName());
		// With a null key the whole extras Bundle is compared, so null for both key and value
		// asserts that the screen got no extras.
		assertEquals(value, key == null ? intent.getExtras() : intent.getStringExtra(key));
	}

	@Test
	public void startChecksTheVersionThenCallsOpenTheirScreens() {
		assertTrue(start().isFinishing());
		assertEquals(List.of(true), starts);
		assertEquals("zh_CN", config().getString("language", null));
		assertEquals("1.0", config().getString("version", null));

		// A mutable HashMap copy, since the calls take a HashMap and Map.of gives an immutable
		// Map.
		HashMap<String, String> params = new HashMap<>(Map.of("productId", "p6"));
		FGSDK.fanGameLogin(game, null);
		assertOpened("FgPanelActivity", null, null);
		// The casts choose between the two fanGameCheckServer overloads; a bare null would be
		// ambiguous.
		FGSDK.fanGameCheckServer(game, params, (FanGameCheckServerControlByGameListener) null);
		assertOpened("FgCheckServerControlByGameActivity", "productId", "p6");
		FGSDK.fanGameCheckServer(game, params, (FanGameCheckServerListener) null);
		assertOpened("FgCheckServerActivity", "productId", "p6");
		FGSDK.fanGameBind(game, null);
		assertOpened("FgRetrieveGuestAccountPanelActivity", "type", "1");
		FGSDK.fanGameMemberCenter(game, null, null);
		assertOpened("FgRetrieveAccountPanelActivity", null, null);
		FGSDK.fanGamePay(game, params, null);
		assertOpened("FgPayActivity", "productId", "p6");
		FGSDK.fanGamePayAli(game, params, null);
		assertOpened("FgAliPayActivity", "productId", "p6");
		FGSDK.fanGamePayWechat(game, params, null);
		assertOpened("FgWeChatPayActivity", "productId", "p6");
		FGSDK.fanGameSinglePay(game, params, null);
		assertOpened("FgSingleGooglePlayActivity", "productId", "p6");
		// The extra is the string true, because every extra goes through String.valueOf.
		FGSDK.fanGameSynLogin(game);
		assertOpened("FgSynActivity", "isControlByGame", "true");
		FGSDK.fanGameCheckPurchase(game);
		assertOpened("FgCheckPurchaseActivity", null, null);
	}

	@Test
	public void unreadableVersionLeavesTheSdkUnstartedAndCallsShowTheDialog() throws Exception {
		// Reinstalling the package with a null versionName sends the check activity down its
		// failure path without any exception.
		PackageInfo noVersion = game.getPackageManager().getPackageInfo(game.getPackageName(), 0);
		noVersion.versionName = null;
		shadowOf(game.getPackageManager()).installPackage(noVersion);
		start();
		assertEquals(List.of(false), starts);

		FGSDK.fanGamePay(game, new HashMap<>(), null);
		// The held-back call starts no screen and shows an alert instead.
		assertNull(shadowOf(game).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The first back press closes the dialog and returns true; the second finds it closed and
		// returns false.
		assertTrue(FGSDK.onBackPressed());
		assertFalse(dialog.isShowing());
		assertFalse(FGSDK.onBackPressed());
	}

	@Test
	public void rolesAreRecordedAndLogoutClearsThemAndTellsTheGame() {
		start();
		// A new role without a server id is stored with server 1 and type 7.
		FGSDK.fanGameNewRoleName(game, "r1", "Hero");
		assertEquals("1", config().getString("serverId", null));
		assertEquals(7, config().getInt("roleType", 0));
		// Saving again overwrites the server and switches the type to 8.
		FGSDK.fanGameSaveRoleName(game, "r1", "Hero", "9");
		assertEquals("9", config().getString("serverId", null));
		assertEquals(8, config().getInt("roleType", 0));

		List<String> told = new ArrayList<>();
		FGSDK.fanGameLogin(game, () -> told.add("logout"));
		FGSDK.fanGameLogout(game);
		assertEquals(List.of("logout"), told);
		assertNull(config().getString("roleId", null));
	}

	@Test
	public void lifecycleKeepsTheCurrentContextInStep() {
		Activity other = Robolectric.setupActivity(Activity.class);
		FGSDK.onStart(other);
		// Both calls make an activity current, so game, the later one, wins.
		FGSDK.onResume(game);
		assertSame(game, FGControler.getInstance().getCurrentContext());
		// Destroying an activity that is not current leaves the current one in place.
		FGSDK.onDestroy(other);
		assertSame(game, FGControler.getInstance().getCurrentContext());
		// Destroying the current activity clears it to null.
		FGSDK.onDestroy(game);
		assertNull(FGControler.getInstance().getCurrentContext());
	}
}
