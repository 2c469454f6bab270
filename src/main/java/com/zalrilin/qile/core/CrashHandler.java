/*
 * Installs a process-wide uncaught-exception handler that saves the crash's stack trace and time
 * to SharedPreferences, then passes the crash to whatever default handler was installed before it.
 * init must run before any crash, because saveBugPreferences reads the static context that init
 * sets.
 */
package com.zalrilin.qile.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.zalrilin.qile.bean.BugInfo;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.TimeUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;
	static Context context;
	private static CrashHandler instance;
	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so getInstance
	 * must first run on a thread that has one.
	 */
	Handler handler = new CrashMessageHandler(this);

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		CrashHandler.context = context;
		// Capturing the previous handler is skipped when this object is already the default, so a
		// repeated init cannot chain the handler to itself and recurse.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		LogUtil.log("CrashHandler", "执行了uncaughtException方法");
		synchronized (this) {
			if (throwable != null) {
				handleException(throwable);
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, throwable);
				}
			} else if (throwable == null && defaultHandler != null) {
				defaultHandler.uncaughtException(thread, throwable);
			} else {
				LogUtil.log("CrashHandler", "处理异常信息失败");
			}
		}
	}

	private void handleException(Throwable throwable) {
		LogUtil.log("CrashHandler", "执行了handleException方法,ex = " + throwable.getMessage());
		// run() executes the task on the crashing thread, so its work completes before the
		// previous handler is called.
		new BugReportTask(this, throwable).run();
	}

	final void saveAndSendBug(Throwable throwable) {
		LogUtil.log("CrashHandler", "执行了saveAndSendBug");
		final StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(printWriter);
		BugInfo bInfo = new BugInfo();
		bInfo.bugMsg = result.toString();
		bInfo.bugTime = TimeUtil.getTimeString();
		printWriter.close();
		saveBugPreferences(bInfo);
	}

	public void saveBugPreferences(BugInfo bInfo) {
		LogUtil.log("CrashHandler", "执行了setBugPreferences");
		SharedPreferences sharedPreferences = context.getSharedPreferences("savebug", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bugMsg", bInfo.bugMsg);
		editor.putString("bugTime", bInfo.bugTime);
		// commit writes synchronously, so the data is stored before the process dies. The keys are
		// fixed, so each crash overwrites the one saved before it.
		editor.commit();
	}
}
