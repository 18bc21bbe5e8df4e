package com.torrano.moment.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.torrano.moment.bitmap.BitmapUtil;
import com.torrano.moment.imageloader.MomentDefine;
import com.torrano.unity.MainActivity;

import java.io.File;
import java.io.IOException;

/**
 * Started by MainActivity with a "type" extra; shows no view of its own. "takePhoto" and
 * "takePhotoOnly" hand off to the system's camera, "cutImg" crops the "path" extra's image into
 * the two head icons at once.
 */
public class WebViewActivity extends Activity {
	String type;
	String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getStringExtra("type");
		if ("cutImg".equals(type)) {
			cutImg(getIntent().getStringExtra("path"));
			finish();
			return;
		}
		if ("takePhoto".equals(type))
			photoPath = new File(MomentDefine.PhotoSavePath, MomentDefine.PhotoName + MomentDefine.imageType).getPath();
		else
			photoPath = getIntent().getStringExtra("photoPath");
		File file = new File(photoPath);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.uriOf(file));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MainActivity main = MainActivity.getInstance();
		if (resultCode != RESULT_OK)
			main.MomentError(1);
		else if ("takePhoto".equals(type))
			saveRect(main);
		else
			main.OnTakePhotoReturn(photoPath);
		finish();
	}

	/** Writes the photo's centred square as PhotoName + rectExName + imageType beside it. */
	void saveRect(MainActivity main) {
		Bitmap b = BitmapFactory.decodeFile(photoPath);
		if (b == null) {
			main.MomentError(2);
			return;
		}
		String rect = new File(MomentDefine.PhotoSavePath,
				MomentDefine.PhotoName + MomentDefine.rectExName + MomentDefine.imageType).getPath();
		try {
			BitmapUtil.save(BitmapUtil.crop(b, MomentDefine.rectSideLength, MomentDefine.rectSideLength),
					rect, MomentDefine.format, MomentDefine.rectQuality);
		} catch (IOException e) {
			main.MomentError(3);
			return;
		}
		main.OnTakePhotoReturn(photoPath);
	}

	/** The big icon at CropSizeWidth x CropSizeHeight, the small one at half that. */
	void cutImg(String path) {
		MainActivity main = MainActivity.getInstance();
		Bitmap b = BitmapFactory.decodeFile(path);
		if (b == null) {
			main.MomentError(2);
			return;
		}
		Bitmap big = BitmapUtil.crop(b, MomentDefine.CropSizeWidth, MomentDefine.CropSizeHeight);
		try {
			BitmapUtil.save(big, new File(MomentDefine.outputFilePath, MomentDefine.BigHeadIconName).getPath(),
					MomentDefine.format, 100);
			BitmapUtil.save(BitmapUtil.scale(big, 0.5f),
					new File(MomentDefine.outputFilePath, MomentDefine.SmallHeadIconName).getPath(),
					MomentDefine.format, 100);
		} catch (IOException e) {
			main.MomentError(3);
			return;
		}
		main.EndCreateHeadIcon();
	}
}
