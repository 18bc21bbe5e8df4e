package com.torrano.moment.imageloader;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.torrano.moment.bitmap.BitmapUtil;
import com.torrano.unity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Started by MainActivity.SelectImage. Shows no view of its own: hands off to the system's
 * picker for images and saves what was chosen.
 */
public class PhotoSelectorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, MomentDefine.SelectMaxCount > 1);
		startActivityForResult(intent, 1);
	}

	/**
	 * Saves each chosen image, at most SelectMaxCount, with its shorter side at most minSideLength
	 * as outputFilePath/outputFileName + number (from 0) + imageType, and reports each; the first
	 * failure is reported and ends the rest.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MainActivity main = MainActivity.getInstance();
		if (resultCode != RESULT_OK || data == null) {
			main.MomentError(1);
			finish();
			return;
		}
		List<Uri> uris = new ArrayList<Uri>();
		ClipData clip = data.getClipData();
		if (clip != null)
			for (int i = 0; i < clip.getItemCount(); i++)
				uris.add(clip.getItemAt(i).getUri());
		else
			uris.add(data.getData());
		for (int i = 0; i < uris.size() && i < MomentDefine.SelectMaxCount; i++) {
			Bitmap b = read(uris.get(i));
			if (b == null) {
				main.MomentError(2);
				break;
			}
			String path = new File(MomentDefine.outputFilePath,
					MomentDefine.outputFileName + i + MomentDefine.imageType).getPath();
			float r = MomentDefine.minSideLength * 1f / Math.min(b.getWidth(), b.getHeight());
			try {
				BitmapUtil.save(r < 1 ? BitmapUtil.scale(b, r) : b, path, MomentDefine.format, 100);
			} catch (IOException e) {
				main.MomentError(3);
				break;
			}
			main.EndSelectImage(path);
		}
		finish();
	}

	Bitmap read(Uri uri) {
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
