package com.torrano.moment.imageloader;

import android.graphics.Bitmap;

/**
 * Settings of the moment photo flows, set by MainActivity's InitMoment* and SelectImage and read
 * by PhotoSelectorActivity and WebViewActivity.
 */
public class MomentDefine {
	public static final String DEFAULT_IMG_TYPE = ".jpg";
	public static String imageType = DEFAULT_IMG_TYPE;
	public static Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

	public static String PhotoName;
	public static String rectExName;
	public static String SmallHeadIconName;
	public static String BigHeadIconName;

	public static int minSideLength;
	public static int rectSideLength;
	public static int CropSizeWidth;
	public static int CropSizeHeight;
	public static int rectQuality;

	public static String outputFilePath;
	public static String PhotoSavePath;
	public static String outputFileName;

	public static int SelectMaxCount;
	public static int SelectImageType;
}
