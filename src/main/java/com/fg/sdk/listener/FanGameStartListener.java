package com.fg.sdk.listener;

public interface FanGameStartListener {
	/** The SDK's start check is over: success when the game's version was read. */
	void onStartResult(boolean success);
}
