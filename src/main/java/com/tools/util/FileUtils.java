package com.tools.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's folders on external storage (beside its apk folder "/ifly/apk"), folder sizes and
 * deletion.
 */
public class FileUtils {

	/** ifly/temp on external storage, created if missing. */
	public static File getTempDir() {
		return getDir("temp");
	}

	/** ifly/download on external storage, created if missing. */
	public static File getDownloadDir() {
		return getDir("download");
	}

	private static File getDir(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "ifly/" + name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** The size in bytes of a file, or of everything under a folder. */
	public static long getFolderSize(File file) throws Exception {
		long size = file.length();
		File[] children = file.listFiles();
		if (children != null) {
			size = 0;
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	/** A byte count in the largest unit that keeps it at 1 or more, e.g. "1.50MB". */
	public static String getFormatSize(long size) {
		String[] units = { "B", "KB", "MB", "GB", "TB" };
		double value = size;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.2f%s", value, units[unit]);
	}

	/** Empties the app's internal cache folder. */
	public static void cleanInternalCache(Context context) {
		deleteChildren(context.getCacheDir());
	}

	/** Empties the app's cache folder on external storage, when that is mounted. */
	public static void cleanExternalCache(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteChildren(context.getExternalCacheDir());
		}
	}

	/** Deletes a file, or a folder with everything under it. */
	public static void deleteFile(String path) {
		delete(new File(path));
	}

	private static void deleteChildren(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
	}

	private static void delete(File file) {
		deleteChildren(file);
		file.delete();
	}
}
