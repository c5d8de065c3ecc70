package com.ixsalin.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * zip压缩
 */
public class ZipUtils {

	/**
	 * Packs one file into a new zip, under its own name.
	 */
	public static void zipFile(File src, File zip) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		FileInputStream in = new FileInputStream(src);
		try {
			out.putNextEntry(new ZipEntry(src.getName()));
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.closeEntry();
		} finally {
			in.close();
			out.close();
		}
	}

}
