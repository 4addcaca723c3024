/*
 * Appends UTF-8 text to a private app file, so repeated calls build the file up rather than
 * replacing it.
 */
package net.midatix.pedometer.util;

import android.content.Context;

import java.io.FileOutputStream;

/**
 * Appends text to one of the app's private files, creating the file when it is missing.
 */
public class FileWriter {

	public void str2file(Context context, String str, String fileName) throws Exception {
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND);
		try {
			out.write(str.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}
}
