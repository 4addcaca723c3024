/*
 * Reads a whole private app file into a UTF-8 string; isInclude runs a plain substring search over
 * that text, so it reads the file again on every call.
 */
package net.midatix.pedometer.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

/**
 * Reads one of the app's private files as text.
 */
public class FileReader {

	public String file2str(Context context, String fileName) throws Exception {
		FileInputStream in = context.openFileInput(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			// The loop stops when read returns -1 at end of file. A missing file already fails
			// earlier, in openFileInput, with FileNotFoundException.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public boolean isInclude(Context context, String str, String fileName) throws Exception {
		return file2str(context, fileName).indexOf(str) >= 0;
	}
}
