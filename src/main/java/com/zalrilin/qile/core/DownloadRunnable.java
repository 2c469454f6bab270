/*
 * Starts the owning UpdateManager's download on whichever thread runs this.
 */
package com.zalrilin.qile.core;

class DownloadRunnable implements Runnable {
	private final UpdateManager owner;

	DownloadRunnable(UpdateManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.startDownloadTask();
	}
}
