/*
 * Copies the bytes of the file at src into dst through an 8 KB buffer. It reports success as a
 * boolean, and on any failure it prints the stack trace rather than throwing.
 */
package com.tools.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyUtils {

	/** Copies the file at src to dst; false when it could not. */
	public static boolean copy(String src, String dst) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 only at end of stream, and each pass writes just count bytes. A
			// short last read of, say, 100 bytes therefore adds no stale buffer bytes.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The finally block runs on both success and failure, so src is closed even when
			// opening dst failed.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
