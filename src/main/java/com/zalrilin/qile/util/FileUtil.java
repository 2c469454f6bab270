package com.zalrilin.qile.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
	/** The path of name in the folder dir of the app's storage; the folder is made. */
	public static String getFilePath(Context context, String dir, String name) {
		File folder = new File(context.getFilesDir(), dir);
		folder.mkdirs();
		return new File(folder, name).getPath();
	}
}
