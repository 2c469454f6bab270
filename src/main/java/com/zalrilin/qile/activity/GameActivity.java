/*
 * Hosts the Cocos2d-x game. onCreate records this activity in the static instance, installs the
 * crash handler, loads the service keys, then builds and initialises the platform SDK. The SDK's
 * onResume and onPause then follow the activity's.
 */
package com.zalrilin.qile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.zalrilin.qile.callback.SdkInitParams;
import com.zalrilin.qile.core.CrashHandler;
import com.zalrilin.qile.core.SdkKeys;
import com.zalrilin.qile.platform.AbstractPlatformSdk;
import com.zalrilin.qile.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity.
 */
public class GameActivity extends Cocos2dxActivity {
	public static GameActivity instance;
	public ProgressDialog progressDialog;
	/** The platform SDK, where the game reaches it. */
	public AbstractPlatformSdk platformSdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		CrashHandler.getInstance().init(this);
		LogUtil.log("GameActivity", "CrashHandler installed");
		// Loaded before the SDK is built, so the keys are already set when initSdk runs.
		SdkKeys.load(this);
		platformSdk = new AbstractPlatformSdk() {
		};
		platformSdk.initSdk(new SdkInitParams());
		LogUtil.log("GameActivity", "platform SDK created and initialised");
	}

	@Override
	protected void onResume() {
		super.onResume();
		platformSdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		platformSdk.onPause();
	}

	public void dismissDialog() {
		// Throws if no dialog is set, including on a second call after this one has nulled it.
		progressDialog.dismiss();
		progressDialog = null;
	}
}
