package com.torrano.unity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.URLConnection;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends UnityTestBase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String dir;

	/** A picker's provider: content://pics/FILE, typed by the file's name. */
	public static class Pics extends ContentProvider {
		public boolean onCreate() { return true; }
		public String getType(Uri u) { return URLConnection.guessContentTypeFromName(u.getPath()); }
		public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
			return ParcelFileDescriptor.open(new File(u.getPath()), ParcelFileDescriptor.parseMode(m));
		}
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void pics() {
		Robolectric.setupContentProvider(Pics.class, "pics");
		dir = tmp.getRoot().getPath() + "/";
	}

	/** Writes a w x h JPEG through the Uri, as a camera does; a name is a picker's Uri of the folder. */
	Uri img(Object to, int w, int h) throws Exception {
		Uri u = to instanceof Uri ? (Uri) to : Uri.parse("content://pics" + dir + to);
		OutputStream out = activity.getContentResolver().openOutputStream(u);
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return u;
	}

	/** Type and size of the folder's image file. */
	String size(String name) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(dir + name, o);
		return o.outMimeType + " " + o.outWidth + "x" + o.outHeight;
	}

	/** The activity MainActivity started, created as Android does. */
	Activity started() throws Exception {
		Intent i = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
	}

	/** What a asked the picker or camera for. */
	Intent asked(Activity a) {
		return shadowOf(a).getNextStartedActivityForResult().intent;
	}

	void answer(Activity a, Intent asked, int code, Intent data) {
		shadowOf(a).receiveResult(asked, code, data);
		idle();
	}

	void pick(Uri u, int code) {
		activity.ShowPhoto(dir + "out", "p", 30, 500, 10);
		answer(activity, asked(activity), code, u == null ? null : new Intent().setData(u));
	}

	@Test
	public void showPhotoSavesFileThumbnailAndSquare() throws Exception {
		Uri a = img("a.jpg", 200, 100);
		activity.InitPhoto("app", "x", "y", "t", "jpg", 0);
		pick(a, RESULT_OK);
		assertTrue(sent("OnTakePhotoReturn", dir + "out/p"));
		assertEquals("image/jpeg 100x50", size("out/p"));
		assertEquals("image/jpeg 20x10", size("out/thumb_p"));
		assertEquals("image/jpeg 10x10", size("out/rect_p"));
		activity.InitPhoto("app", "x", "y", "t", "png", 80);
		pick(a, RESULT_OK);
		assertEquals("image/png 80x40", size("out/p"));
	}

	@Test
	public void showPhotoErrors() throws Exception {
		PhotoUtil.EnableGif = false;
		pick(img("a.txt", 4, 4), RESULT_OK);
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_NOT_IMAGE"));
		pick(img("a.gif", 4, 4), RESULT_OK);
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_IS_GIF"));
		pick(null, RESULT_CANCELED);
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_INTNET_FAIL"));
		assertFalse(new File(dir + "out").exists());
	}

	@Test
	public void selectImageSavesAtMostTheLimit() throws Exception {
		activity.InitMomentPath(dir + "sel", "x", "s", ".png");
		activity.InitMomentParams(50, 0, 0, 0, 0);
		activity.SelectImage(3, 2);
		Activity a = started();
		Intent asked = asked(a);
		assertTrue(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		ClipData clip = ClipData.newRawUri("", img("a.jpg", 200, 100));
		clip.addItem(new ClipData.Item(img("b.jpg", 60, 90)));
		clip.addItem(new ClipData.Item(img("c.jpg", 60, 90)));
		Intent data = new Intent();
		data.setClipData(clip);
		answer(a, asked, RESULT_OK, data);
		assertTrue(sent("OnSelectImage", "3&" + dir + "sel/s0.png"));
		assertTrue(sent("OnSelectImage", "3&" + dir + "sel/s1.png"));
		assertEquals("image/png 100x50", size("sel/s0.png"));
		assertEquals("image/png 50x75", size("sel/s1.png"));
		assertFalse(new File(dir + "sel/s2.png").exists());
		assertTrue(a.isFinishing());
	}

	@Test
	public void takePhotoAndCancel() throws Exception {
		activity.InitMomentNames("ph", "_r", "s", "b");
		activity.InitMomentParams(0, 30, 0, 0, 90);
		activity.InitMomentPath("x", dir + "cam", "o", ".jpg");
		activity.TakePhoto();
		Activity a = started();
		Intent asked = asked(a);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(dir + "cam/ph.jpg", out.getPath());
		img(out, 80, 60);
		answer(a, asked, RESULT_OK, null);
		assertTrue(sent("OnTakePhotoReturn", dir + "cam/ph.jpg"));
		assertEquals("image/jpeg 30x30", size("cam/ph_r.jpg"));

		activity.TakePhotoOnly(dir + "only.jpg");
		a = started();
		asked = asked(a);
		img(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 8, 6);
		answer(a, asked, RESULT_OK, null);
		assertTrue(sent("OnTakePhotoReturn", dir + "only.jpg"));
		assertEquals("image/jpeg 8x6", size("only.jpg"));

		activity.TakePhotoOnly(dir + "no.jpg");
		a = started();
		answer(a, asked(a), RESULT_CANCELED, null);
		assertTrue(sent("OnMomentErr", "1"));
	}

	@Test
	public void cropSelectImgWritesBothIcons() throws Exception {
		activity.InitMomentNames("p", "r", "small.png", "big.png");
		activity.InitMomentParams(0, 0, 40, 20, 0);
		activity.InitMomentPath(dir + "head", "x", "o", ".png");
		img("src.jpg", 100, 100);
		activity.CropSelectImg(dir + "src.jpg");
		assertTrue(started().isFinishing());
		assertTrue(sent("OnCreateHeadIcon", ""));
		assertEquals("image/png 40x20", size("head/big.png"));
		assertEquals("image/png 20x10", size("head/small.png"));
	}

	@Test
	public void compressImages() throws Exception {
		img("c.jpg", 200, 100);
		activity.CompressImage(dir + "c.jpg", 50);
		assertTrue(sent("OnEndCompress", dir + "compress_c.jpg"));
		assertEquals("image/jpeg 50x25", size("compress_c.jpg"));
		activity.CompressImage(dir + "none.jpg", 50);
		assertTrue(sent("OnEndCompress", ""));
		activity.CompressImgByScale(dir + "c.jpg", dir + "s.png", 100, 100, 2);
		assertTrue(sent("OnImgScaleCompressReturn", dir + "s.png"));
		assertEquals("image/png 50x25", size("s.png"));
	}
}
