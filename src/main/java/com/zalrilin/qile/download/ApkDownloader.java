package com.zalrilin.qile.download;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalrilin.qile.callback.DownloadListener;

/** Shows the update's download in a progress dialog, closed when it ends or fails. */
public class ApkDownloader {
	private ProgressDialog dialog;

	public void init(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("正在下载更新包");
		dialog.setCancelable(false);
		dialog.show();
	}

	public void onProgress(int code, String message, String detail) {
		if (code == DownloadListener.PROGRESS) {
			dialog.setProgress(Integer.parseInt(detail));
		} else {
			dialog.dismiss();
		}
	}
}
