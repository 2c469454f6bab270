package com.facebook.applinks;

import android.content.Context;

/**
 * Stand-in for Facebook's deferred app links. Without Facebook's servers there is never a deferred
 * link, so the fetch answers null.
 */
public class AppLinkData {
	public interface CompletionHandler {
		void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
	}

	public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
		completionHandler.onDeferredAppLinkDataFetched(null);
	}

	public String getPromotionCode() {
		return null;
	}
}
