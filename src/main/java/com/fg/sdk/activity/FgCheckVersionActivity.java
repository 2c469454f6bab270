package com.fg.sdk.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fg.sdk.FGLib;
import com.fg.sdk.listener.FanGameStartListener;
import com.fg.sdk.util.FGControler;
import com.fg.sdk.util.FGDebug;

/**
 * fanGameStart's check: reads the installed game's version, keeps it for the platform, marks the
 * SDK started and reports the outcome, then finishes.
 */
public class FgCheckVersionActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String version = null;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		boolean success = version != null;
		if (success) {
			FGLib.getInstance().getConfigSP(this).setVersion(version);
		}
		FGDebug.debugs(this, "fanGameStart", new Object[][]{{"success", success}});
		FGControler.getInstance().setStarted(success);
		FanGameStartListener listener = FGControler.getInstance().getFanGameStartListener();
		if (listener != null) {
			listener.onStartResult(success);
		}
		finish();
	}
}
