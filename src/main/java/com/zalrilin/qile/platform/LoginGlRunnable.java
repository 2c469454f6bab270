/*
 * Passes the owner's openId, token and timestamp to the Lua global onSdkLogin as a JSON array
 * string.
 */
package com.zalrilin.qile.platform;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONArray;

import java.util.Arrays;

/** Hands the login to the game: [openId, token, timestamp]. */
class LoginGlRunnable implements Runnable {
	private final AbstractPlatformSdk owner;

	LoginGlRunnable(AbstractPlatformSdk owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The owner's fields are read when this runs, not when it is built.
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSdkLogin",
				new JSONArray(Arrays.asList(owner.openId, owner.token, owner.timestamp)).toString());
	}
}
