/*
 * Callbacks and queries a platform SDK implementation receives. These include Android lifecycle
 * and result events, session operations such as checkSession, resetSession, logout and the
 * credential getters, game events such as entering a server or recharge screen and role level
 * changes, and payment hooks. AbstractPlatformSdk implements every method, many of them as no-ops.
 */
package com.zalrilin.qile.platform;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrilin.qile.callback.SdkInitParams;

public interface PlatformSdk {

	void onActivityResult(int requestCode, int resultCode, Intent intent);

	void onStringResult(int caseNum, String returnStr);

	void onEvent(int i, String str, int j);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onNewIntent(Intent intent);

	void onConfigurationChanged(Configuration newConfig);

	void onRestoreState(Bundle savedInstanceState);

	void onWindowAttributes(WindowManager.LayoutParams layout);

	void initSdk(SdkInitParams initParams);

	void onEnterRecharge(String jsonArg);

	void onExtraInfo(String str, String str1, String str2, String str3, String str4);

	/**
	 * In AbstractPlatformSdk the argument becomes the initialized flag while the session
	 * credentials and inGame are cleared.
	 */
	void resetSession(boolean physicalInit);

	void onUserCallback(boolean logout, String params);

	boolean onKeyDown(int keyCode, KeyEvent event);

	void checkSession();

	void onSaveState(Bundle outState);

	void onFocusChanged(boolean result);

	void onRoleLevelChanged(int level);

	void onPayEvent(int amount, String tranId);

	void onLaunch();

	void onEnterServer(String jsonArg);

	void setRunningVersion(int runningVersion);

	void onResume();

	void setDownloadResourcePath(String path);

	void onPause();

	void onStart();

	void onStop();

	void onRestart();

	void onBackPressed();

	void onDestroy();

	void onGameInitFinished();

	/**
	 * AbstractPlatformSdk.onEnterRecharge consults this before logging out on an open id mismatch.
	 */
	boolean needsLoginCheck();

	String getOpenId();

	String getToken();

	String getTimestamp();

	void clearInGame();

	void onLoadComplete();

	void logout();

	void onShowPayment();

	boolean isPayEnabled();

	void onBuy();

	void onPaymentList();
}
