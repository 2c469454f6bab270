package com.zalrilin.qile.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one shared background thread: tasks run one after another, in the order they came.
 */
public class ThreadPool {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static ExecutorService getExecutor() {
		return executor;
	}
}
