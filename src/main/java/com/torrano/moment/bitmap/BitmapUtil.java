package com.torrano.moment.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image work of the photo flows: scale, centred crop and save, and the two compress calls of
 * MainActivity.
 */
public class BitmapUtil {

	/**
	 * Writes a copy of the image at path scaled to width, height in proportion, beside it as
	 * "compress_" + its name, and returns the copy's path; "" when the image can't be read or the
	 * copy can't be written.
	 */
	public static String CreateImage(String path, int width) {
		Bitmap b = BitmapFactory.decodeFile(path);
		if (b == null)
			return "";
		File f = new File(path);
		String out = new File(f.getParentFile(), "compress_" + f.getName()).getPath();
		try {
			save(scale(b, width * 1f / b.getWidth()), out, formatOf(out), 100);
		} catch (IOException e) {
			Log.e("BitmapUtil", "can't write " + out, e);
			return "";
		}
		return out;
	}

	/**
	 * Writes input to output fitted within width x height (never enlarged), then its sides divided
	 * by scale when scale is over 1.
	 */
	public static void CompressImgByScale(String input, int width, int height, String output, int scale) {
		Bitmap b = BitmapFactory.decodeFile(input);
		if (b == null)
			return;
		float r = Math.min(1f, Math.min(width * 1f / b.getWidth(), height * 1f / b.getHeight()));
		if (scale > 1)
			r = r / scale;
		try {
			save(scale(b, r), output, formatOf(output), 100);
		} catch (IOException e) {
			Log.e("BitmapUtil", "can't write " + output, e);
		}
	}

	/** Both sides multiplied by r. */
	public static Bitmap scale(Bitmap b, float r) {
		return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * r)),
				Math.max(1, Math.round(b.getHeight() * r)), true);
	}

	/** The largest centred area of b with the ratio width:height, scaled to width x height. */
	public static Bitmap crop(Bitmap b, int width, int height) {
		int w = b.getWidth();
		int h = b.getHeight();
		if (w * height > h * width)
			w = h * width / height;
		else
			h = w * height / width;
		Bitmap c = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
		return Bitmap.createScaledBitmap(c, width, height, true);
	}

	/** PNG for a name or type ending in "png" (any case), otherwise JPEG. */
	public static Bitmap.CompressFormat formatOf(String name) {
		return name.toLowerCase().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
	}

	/** Writes b to path in format at quality, making the folder if needed. */
	public static void save(Bitmap b, String path, Bitmap.CompressFormat format, int quality) throws IOException {
		File f = new File(path);
		f.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		try {
			if (!b.compress(format, quality, out))
				throw new IOException("can't encode " + path);
		} finally {
			out.close();
		}
	}
}
