/*
 * Background job that has CrashHandler save and send the crash, then posts empty message 1 to
 * CrashHandler's handler.
 */
package com.zalrilin.qile.core;

class BugReportTask implements Runnable {
	private final CrashHandler owner;
	private final Throwable throwable;

	BugReportTask(CrashHandler owner, Throwable throwable) {
		this.owner = owner;
		this.throwable = throwable;
	}

	@Override
	public void run() {
		owner.saveAndSendBug(throwable);
		owner.handler.sendEmptyMessage(1);
	}
}
