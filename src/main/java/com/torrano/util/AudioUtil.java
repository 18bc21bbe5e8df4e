/*
 * Copies one file to another in 8 KB chunks.
 */
package com.torrano.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AudioUtil {
	/** Copies the recording at tempPath to newPath, creating newPath's folder; a missing source throws. */
	public static void saveAs(String tempPath, String newPath) throws IOException {
		File to = new File(newPath).getAbsoluteFile();
		// The folder is made before the source is opened, so it stays even if a missing source
		// then throws.
		to.getParentFile().mkdirs();
		InputStream in = new FileInputStream(tempPath);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at end of file, which ends the loop; an existing target is
				// overwritten.
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
