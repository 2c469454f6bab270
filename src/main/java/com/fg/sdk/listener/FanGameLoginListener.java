/*
 * Callback that FGControler.Logout fires after it has cleared the stored role.
 */
package com.fg.sdk.listener;

public interface FanGameLoginListener {
	void onLogout();
}
