/*
 * Callback that FGPluginCheck.show runs at once when the SDK has already started.
 */
package com.fg.sdk.plugin;

public interface FGSDKCheckListener {
	void onSDKCheck();
}
