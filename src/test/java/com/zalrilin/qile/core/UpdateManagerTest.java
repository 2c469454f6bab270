/*
 * Tests UpdateManager.downloadApk on both sides of Android 7. Tests that leave SDK_INT alone
 * expect the URL to be handed to a browser chooser, or a toast when no browser resolves. Tests
 * that force SDK_INT to M expect a progress dialog, a download from GameServer's folder on the
 * pool, a copy under the app's files, then an install intent. GameServer serves the
 * TemporaryFolder root under /download/.
 */
package com.zalrilin.qile.core;

import static com.zalrilin.qile.GameShellTest.awaitTasks;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.zalrilin.qile.activity.GameActivity;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
	/**
	 * Only matched against resolve info and never fetched.
	 */
	private static final String URL = "https://example.com/qile.apk";
	/**
	 * Starting GameActivity replaces the default handler; tearDown restores this one.
	 */
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
	/**
	 * Kept so tearDown can undo the reflective change to the static SDK_INT. Leaving it at M would
	 * send later tests down the download path.
	 */
	private final int sdkInt = Build.VERSION.SDK_INT;
	@Rule
	public TemporaryFolder downloads = new TemporaryFolder();
	private GameServer server;
	private GameActivity game;

	@Before
	public void setUp() throws Exception {
		server = new GameServer("1.0", downloads.getRoot());
		game = Robolectric.setupActivity(GameActivity.class);
	}

	@After
	public void tearDown() {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
		Thread.setDefaultUncaughtExceptionHandler(previous);
		server.stop();
	}

	@Test
	public void fromAndroid7TheUrlOpensInTheBrowserChooser() {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "com.example.browser.Main";
		// Registers a browser for a VIEW intent on this URL. Without it the package manager finds
		// none, which is the toast case below.
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), browser);
		new UpdateManager(game).downloadApk(URL);
		// The chooser carries the wrapped VIEW intent in EXTRA_INTENT.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Uri.parse(URL), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());
	}

	@Test
	public void fromAndroid7WithoutBrowserAToastSaysSo() {
		new UpdateManager(game).downloadApk(URL);
		assertNull(shadowOf(game).getNextStartedActivity());
		// The toast text is checked exactly as the code shows it.
		assertEquals("请下载浏览器", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void beforeAndroid7TheApkIsDownloadedThenInstalled() throws Exception {
		byte[] apk = "the new game".getBytes("UTF-8");
		// Written as qile.apk in the served folder, so it is reachable at /download/qile.apk.
		Files.write(new File(downloads.getRoot(), "qile.apk").toPath(), apk);
		// M is API 23, below Android 7.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
		new UpdateManager(game).downloadApk(server.baseUrl() + "/download/qile.apk");
		// Taken before the download finishes so the test can check afterwards that it was closed.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		awaitTasks();
		// The download runs on the pool; idling the main looper then runs what it posted back.
		shadowOf(Looper.getMainLooper()).idle();

		// Saved as download/twzw.apk whatever the URL's file name is, here qile.apk.
		File file = new File(game.getFilesDir(), "download/twzw.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		// The install starts from the application context, so the application's shadow records it
		// rather than the activity's.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.parse("file://" + file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertFalse(progress.isShowing());
	}

	@Test
	public void beforeAndroid7AFailedDownloadInstallsNothing() throws Exception {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
		// GameServer answers 404 with no body for a file absent from its folder.
		new UpdateManager(game).downloadApk(server.baseUrl() + "/download/missing.apk");
		Dialog progress = ShadowDialog.getLatestDialog();
		awaitTasks();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
