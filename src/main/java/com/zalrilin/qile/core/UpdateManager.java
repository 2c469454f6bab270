/*
 * Fetches an update package. downloadApk records the URL and a target path, then either hands the
 * URL to a browser chooser on Android 7.0 and later, or on older versions creates an ApkDownloader
 * and runs a DownloadRunnable on the shared thread pool. installApk launches the installer for the
 * saved file and then kills the app's own process. The context is static, so every instance uses
 * the one passed to the most recent constructor.
 */
package com.zalrilin.qile.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.callback.DownloadListener;
import com.zalrilin.qile.download.ApkDownloader;
import com.zalrilin.qile.server.DownloadTask;
import com.zalrilin.qile.util.FileUtil;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.ThreadPool;

import java.io.File;
import java.io.IOException;

public class UpdateManager {
	private static Context context;
	private String downloadUrl;
	private String apkPath;
	ApkDownloader apkDownloader;
	Handler handler = new UpdateHandler(this);
	public DownloadListener listener = new UpdateListener(this);

	public UpdateManager(Context ctx) {
		context = ctx;
	}

	public static void openBrowser(Context context, String downloadUrl) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(downloadUrl));
		// resolveActivity returns null when no installed app handles a VIEW intent for this URL,
		// and in that case a toast is shown instead.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			// 有应用可以接受这个 intent
			LogUtil.log("UpdateManger", "componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
			context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
		} else {
			Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
			// 没有应用可以接受这个 intent
		}
	}

	final void installApk() {
		File file = new File(apkPath);
		if (!file.exists()) {
			return;
		}
		// Mode 644 keeps the owner's write bit and makes the file readable by every user.
		chmodFile("644", apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android版本 》=7.0
			LogUtil.log("UpdateManger", "版本大于 N ，开始使用 fileProvider 进行安装");
		} else {
			LogUtil.log("UpdateManger", "版本不大于 N,正常进行安装");
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
		}
		context.startActivity(intent);
		// Ends the app's process right after the installer is started, so control never returns to
		// the caller.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void startDownload() {
		ThreadPool.getExecutor().execute(new DownloadRunnable(this));
	}

	public void onDownloadProgress(int code, String message, String detail) {
		// apkDownloader is created only in downloadApk's pre-7.0 branch, so this must not be
		// called before that branch has run.
		apkDownloader.onProgress(code, message, detail);
	}

	public void downloadApk(String url) {
		downloadUrl = url;
		// Uses GameActivity.instance rather than the stored context, so the activity must exist
		// when this runs.
		apkPath = FileUtil.getFilePath(GameActivity.instance, "download", "twzw.apk");
		LogUtil.log("UpdateManger", "下载更新包url = " + downloadUrl);
		LogUtil.log("UpdateManger", "下载更新包位置 = " + apkPath);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			openBrowser(context, downloadUrl);
		else {
			apkDownloader = new ApkDownloader();
			apkDownloader.init(context);
			startDownload();
		}
	}

	public void chmodFile(String perm, String path) {
		try {
			String command = "chmod " + perm + " " + path;
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startDownloadTask() {
		new DownloadTask(context).download(apkPath, downloadUrl, listener);
	}
}
