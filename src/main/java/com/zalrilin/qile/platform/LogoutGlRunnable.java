package com.zalrilin.qile.platform;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/** Hands the logout to the game. */
class LogoutGlRunnable implements Runnable {
	LogoutGlRunnable(AbstractPlatformSdk owner) {
	}

	@Override
	public void run() {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSdkLogout", "");
	}
}
