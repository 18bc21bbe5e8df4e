package com.torrano.unity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrano.moment.bitmap.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Settings and image work of the ShowPhoto flow (MainActivity.SelectAndSavePhoto).
 */
public class PhotoUtil {
	public static String filePath;
	public static String fileName;
	public static int minSize;
	public static int maxMemerySize;
	public static int minThumbSize;
	public static boolean EnableGif;

	/** Kept by InitPhoto; nothing in this flow is named after appName or time. */
	static String appName;
	static String time;
	/** Format of the written files and the longest side of the saved photo (0: any). */
	static Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
	static int maxside;
	/** The JPEG quality compressByQuality settled on; the files are written at it. */
	static int quality = 100;

	public static void InitPhoto(String appName, String savePath, String fileName, String time,
			String format, int maxside) {
		PhotoUtil.appName = appName;
		PhotoUtil.filePath = savePath;
		PhotoUtil.fileName = fileName;
		PhotoUtil.time = time;
		PhotoUtil.format = BitmapUtil.formatOf(format);
		PhotoUtil.maxside = maxside;
	}

	/** The largest power of two that keeps the decoded image's shorter side at least minSize. */
	public static int calculateInSampleSize(BitmapFactory.Options options) {
		int side = Math.min(options.outWidth, options.outHeight);
		int size = 1;
		while (minSize > 0 && side / (size * 2) >= minSize)
			size *= 2;
		return size;
	}

	/** Lowers the JPEG quality by 10 until the encoded image is at most maxKB kilobytes. */
	public static Bitmap compressByQuality(Bitmap bitmap, int maxKB) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > maxKB * 1024 && quality > 0) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
	}

	/** Writes bitmap to filePath + fileName, its longest side at most maxside. */
	public static void SaveFile(Bitmap bitmap) throws IOException {
		int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (maxside > 0 && side > maxside)
			bitmap = BitmapUtil.scale(bitmap, maxside * 1f / side);
		BitmapUtil.save(bitmap, new File(filePath, fileName).getPath(), format, quality);
	}

	/**
	 * Writes beside the saved file "thumb_" + fileName, in the original's proportions (height x
	 * width) with its shorter side minThumbSize, and "rect_" + fileName, its centred square, then
	 * reports the saved file.
	 */
	public static void CreateThumbnailAndRectImg(Bitmap bitmap, int height, int width) throws IOException {
		float r = minThumbSize * 1f / Math.min(height, width);
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.round(width * r), Math.round(height * r), true);
		BitmapUtil.save(thumb, new File(filePath, "thumb_" + fileName).getPath(), format, quality);
		BitmapUtil.save(BitmapUtil.crop(thumb, minThumbSize, minThumbSize),
				new File(filePath, "rect_" + fileName).getPath(), format, quality);
		MainActivity.getInstance().OnTakePhotoReturn(new File(filePath, fileName).getPath());
	}
}
