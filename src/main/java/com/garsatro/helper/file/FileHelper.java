package com.garsatro.helper.file;

import android.os.Environment;

import com.garsatro.core.U;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files on the SD card (the external storage) and stream reading.
 */
public class FileHelper {

	public static File getSDCardFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	public static void mkdirs(File file) {
		if (U.notNull(file)) {
			file.mkdirs();
		}
	}

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	public static String getFromInputStream(InputStream in) throws IOException {
		return new String(read(in), "UTF-8");
	}

	/**
	 * The bytes of the SD card file named so, as getSDCardFile(name) gives it.
	 */
	public static byte[] openFile(String name) throws IOException {
		return read(new FileInputStream(getSDCardFile(name)));
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
