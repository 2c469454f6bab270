package com.fg.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fg.sdk.FGSDK;
import com.fg.sdk.activity.FgCheckVersionActivity;
import com.fg.sdk.listener.FanGameLoginListener;
import com.fg.sdk.listener.FanGameStartListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The FG SDK's example: a game's activity starts the SDK and, once it has started, logs in and
 * pays. Run by the README's example command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class FgSdkExample {
	public static class ExampleGameActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FGSDK.fanGameStart(this, new FanGameStartListener() {
				@Override
				public void onStartResult(boolean success) {
					System.out.println("fanGameStart: " + (success ? "started" : "failed"));
					FGSDK.fanGameLogin(ExampleGameActivity.this, new FanGameLoginListener() {
						@Override
						public void onLogout() {
							System.out.println("logged out");
						}
					});
					HashMap<String, String> order = new HashMap<String, String>();
					order.put("productId", "gem_60");
					FGSDK.fanGamePay(ExampleGameActivity.this, order, null);
				}
			});
		}
	}

	@Test
	public void run() {
		Activity game = Robolectric.setupActivity(ExampleGameActivity.class);
		// Robolectric records the screens that an activity opens: the SDK's own check runs here.
		Intent check = shadowOf(game).getNextStartedActivity();
		System.out.println("fanGameStart opened " + check.getComponent().getClassName());
		Robolectric.buildActivity(FgCheckVersionActivity.class, check).setup();
		// The newest screen comes first.
		Intent pay = shadowOf(game).getNextStartedActivity();
		System.out.println("fanGameLogin opened " + shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		System.out.println("fanGamePay opened " + pay.getComponent().getClassName() + " with " + pay.getExtras());
	}
}
