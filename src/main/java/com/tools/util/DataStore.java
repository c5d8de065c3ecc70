package com.tools.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one Serializable value per key in a file of the app's own storage, so it survives restarts.
 */
public class DataStore {

	/** A null value clears the key. */
	public static void saveData(String key, Object value, Context context) {
		File file = new File(context.getFilesDir(), key);
		if (value == null) {
			file.delete();
			return;
		}
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	/** The stored value, or null when there is none or it cannot be read. */
	public static Object readData(String key, Context context) {
		File file = new File(context.getFilesDir(), key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(java.io.Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
