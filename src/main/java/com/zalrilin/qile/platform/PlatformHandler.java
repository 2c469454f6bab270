package com.zalrilin.qile.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * On the main thread: 4 (recharge ready) shows the payment; 3 (role level) and 5 (refresh) go to
 * the platform's onTrigger.
 */
class PlatformHandler extends Handler {
	private final AbstractPlatformSdk owner;

	PlatformHandler(AbstractPlatformSdk owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 4:
				owner.onShowPayment();
				break;
			case 3:
			case 5:
				owner.onTrigger(msg.what);
				break;
		}
	}
}
