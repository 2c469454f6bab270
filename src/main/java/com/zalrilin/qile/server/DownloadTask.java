/*
 * Blocks the calling thread while it copies the url's body into the file at path in 8 KB chunks.
 * It sends PROGRESS after each chunk, then DONE with the path and 100 at the end, or FAILED with
 * the exception text and the url.
 */
package com.zalrilin.qile.server;

import android.content.Context;

import com.zalrilin.qile.callback.DownloadListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a url into a file, reporting its progress, its end or its failure. */
public class DownloadTask {
	public DownloadTask(Context context) {
	}

	public void download(String path, String url, DownloadListener listener) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// -1 when the server gives no length, and the reported progress then stays 0.
			long total = connection.getContentLengthLong();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			long done = 0;
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				done += n;
				// Whole percent so far: 3000 of 12000 bytes gives 25.
				listener.onProgress(DownloadListener.PROGRESS, url, String.valueOf(total > 0 ? done * 100 / total : 0));
			}
			out.close();
			in.close();
			listener.onProgress(DownloadListener.DONE, path, "100");
		} catch (IOException e) {
			listener.onProgress(DownloadListener.FAILED, e.toString(), url);
		}
	}
}
