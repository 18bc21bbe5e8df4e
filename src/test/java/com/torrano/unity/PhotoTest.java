/*
 * Exercises the image jobs on real files in a temporary folder. img writes JPEG sources; the
 * activity's photo, selection, camera, crop and compression calls process them once the base
 * class's pick, camera or cancel answers the started picker; size reads back the type and
 * dimensions of what was written. Native graphics mode makes Bitmap encode and decode real image
 * data, which the size checks depend on.
 */
package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends UnityTestBase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The folder path has a trailing slash and is reset before each test, so file names can be
	 * appended directly.
	 */
	String dir;

	@Before
	public void folder() {
		dir = tmp.getRoot().getPath() + "/";
	}

	/** Writes a w x h JPEG into the folder and returns its path. */
	String img(String name, int w, int h) throws Exception {
		OutputStream out = new FileOutputStream(dir + name);
		// The output is always JPEG at quality 90, whatever extension the name has.
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return dir + name;
	}

	/** Type and size of the folder's image file. */
	String size(String name) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// Only the bounds are decoded, which gives the mime type and size without loading pixels.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(dir + name, o);
		return o.outMimeType + " " + o.outWidth + "x" + o.outHeight;
	}

	void showPhoto() {
		activity.ShowPhoto(dir + "out", "p", 30, 500, 10);
	}

	@Test
	public void showPhotoSavesFileThumbnailAndSquare() throws Exception {
		String a = img("a.jpg", 200, 100);
		// With jpg and a last InitPhoto argument of 0, the 200x100 source is stored as a 100x50
		// JPEG, beside a 20x10 thumbnail and a 10x10 square. Every output keeps the 2:1 ratio
		// except the square.
		activity.InitPhoto("app", "x", "y", "t", "jpg", 0);
		showPhoto();
		pick(a);
		assertTrue(sent("OnTakePhotoReturn", dir + "out/p"));
		assertEquals("image/jpeg 100x50", size("out/p"));
		assertEquals("image/jpeg 20x10", size("out/thumb_p"));
		assertEquals("image/jpeg 10x10", size("out/rect_p"));
		// Switching to png with 80 gives an 80x40 PNG from the same source.
		activity.InitPhoto("app", "x", "y", "t", "png", 80);
		showPhoto();
		pick(a);
		assertEquals("image/png 80x40", size("out/p"));
	}

	@Test
	public void showPhotoErrors() throws Exception {
		// GIFs are disabled so that a .gif pick is refused. All three sources written here contain
		// JPEG data, so only the file name differs between the picks.
		PhotoUtil.EnableGif = false;
		showPhoto();
		pick(img("a.txt", 4, 4));
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_NOT_IMAGE"));
		showPhoto();
		pick(img("a.gif", 4, 4));
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_IS_GIF"));
		showPhoto();
		cancel();
		assertTrue(sent("OnPhotoError", "PHOTO_ERROR_INTNET_FAIL"));
		// None of the three failures creates the output folder.
		assertFalse(new File(dir + "out").exists());
	}

	@Test
	public void selectImageSavesAtMostTheLimit() throws Exception {
		activity.InitMomentPath(dir + "sel", "x", "s", ".png");
		// The results fit the shorter side to 50 while keeping the ratio: 200x100 becomes 100x50,
		// and 60x90 becomes 50x75.
		activity.InitMomentParams(50, 0, 0, 0, 0);
		// Three images are picked but only two are saved, as s0 and s1. Each message carries the
		// count 3 before the path.
		activity.SelectImage(3, 2);
		Activity a = started();
		// The picker request allows selecting more than one image.
		assertTrue(asked().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		// Several picked paths are joined with a pipe.
		pick(img("a.jpg", 200, 100) + "|" + img("b.jpg", 60, 90) + "|" + img("c.jpg", 60, 90));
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
		// The capture goes to the camera folder under the first name plus the extension. The 80x60
		// shot also yields a 30x30 copy named with the second name appended.
		activity.InitMomentParams(0, 30, 0, 0, 90);
		activity.InitMomentPath("x", dir + "cam", "o", ".jpg");
		activity.TakePhoto();
		started();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked().getAction());
		assertEquals(dir + "cam/ph.jpg", ((Uri) asked().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		camera(img("shot.jpg", 80, 60));
		assertTrue(sent("OnTakePhotoReturn", dir + "cam/ph.jpg"));
		assertEquals("image/jpeg 30x30", size("cam/ph_r.jpg"));

		// TakePhotoOnly keeps the shot at its own 8x6 size under the given path.
		activity.TakePhotoOnly(dir + "only.jpg");
		started();
		camera(img("shot.jpg", 8, 6));
		assertTrue(sent("OnTakePhotoReturn", dir + "only.jpg"));
		assertEquals("image/jpeg 8x6", size("only.jpg"));

		activity.TakePhotoOnly(dir + "no.jpg");
		started();
		// Cancelling the camera reports error code 1.
		cancel();
		assertTrue(sent("OnMomentErr", "1"));
	}

	@Test
	public void cropSelectImgWritesBothIcons() throws Exception {
		activity.InitMomentNames("p", "r", "small.png", "big.png");
		// The big icon takes the third and fourth parameters as 40x20 even though the source is
		// square. The small icon is half of that, 20x10.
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
		// A 200x100 source with 50 becomes a 50x25 image saved beside it with a compress_ prefix.
		// A missing source gives an empty path.
		activity.CompressImage(dir + "c.jpg", 50);
		assertTrue(sent("OnEndCompress", dir + "compress_c.jpg"));
		assertEquals("image/jpeg 50x25", size("compress_c.jpg"));
		activity.CompressImage(dir + "none.jpg", 50);
		assertTrue(sent("OnEndCompress", ""));
		// Scale compression writes to the given target; here the 200x100 source comes out as a
		// 50x25 PNG.
		activity.CompressImgByScale(dir + "c.jpg", dir + "s.png", 100, 100, 2);
		assertTrue(sent("OnImgScaleCompressReturn", dir + "s.png"));
		assertEquals("image/png 50x25", size("s.png"));
	}
}
