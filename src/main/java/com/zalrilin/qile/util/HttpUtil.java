/*
 * Makes one blocking HTTP call with 10-second connect and read timeouts. The whole body is read
 * into memory as UTF-8, and the finally block disconnects on success and on exception alike.
 */
package com.zalrilin.qile.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {
	/**
	 * A GET of url, or with key/value pairs a form POST of them; answers the response's body and
	 * throws when the server doesn't answer 2xx.
	 */
	public static String request(String url, String... pairs) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (pairs.length > 0) {
				StringBuilder form = new StringBuilder();
				// Pairs are read two at a time, so an odd count throws
				// ArrayIndexOutOfBoundsException. Only values are URL-encoded. Example: (name, a
				// b) gives name=a+b.
				for (int i = 0; i < pairs.length; i += 2) {
					form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
							.append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
				}
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
