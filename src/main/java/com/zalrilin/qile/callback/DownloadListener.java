package com.zalrilin.qile.callback;

public interface DownloadListener {
	/** detail: the percent done */
	int PROGRESS = 0;
	/** message: the downloaded file's path */
	int DONE = 1;
	/** message: what went wrong */
	int FAILED = 2;

	void onProgress(int code, String message, String detail);
}
