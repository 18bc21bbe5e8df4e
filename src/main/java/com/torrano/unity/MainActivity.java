/*
 * Game activity that acts as a bridge between callers and native helpers. Each public method
 * either reads device information through PhoneTools or Util, or sets static settings in PhotoUtil
 * and MomentDefine and launches a screen. Other methods hand work to ShareTool,
 * NotificationManager or a voice manager. Results go back through callUnity as an event name plus
 * a string payload. Much of the work is posted with runOnUiThread. The photo flow is ShowPhoto,
 * then onActivityResult, then SelectAndSavePhoto. m_uid is set by login or account switch and is
 * later used by selfSpread.
 */
package com.torrano.unity;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.util.Log;

import com.torrano.baiduyuyin.BaiDuYuYinManger;
import com.torrano.iflytek.IflyTekManager;
import com.torrano.moment.bitmap.BitmapUtil;
import com.torrano.moment.imageloader.MomentDefine;
import com.torrano.moment.imageloader.PhotoSelectorActivity;
import com.torrano.moment.photo.WebViewActivity;
import com.torrano.notification.NotificationManager;
import com.torrano.share.ShareTool;
import com.torrano.util.AudioUtil;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.platform.FNConfig;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends GameActivity {

	/**
	 * Shared handle set by every constructor call. Static helpers and the share runnables use it
	 * to reach the live activity.
	 */
	static MainActivity _inst;

	/**
	 * Request code that onActivityResult matches to send the gallery result to SelectAndSavePhoto.
	 */
	final int SHOW_PHOTO = 1;

	/**
	 * Returns the most recently constructed instance. If none exists yet, it constructs one
	 * directly, and that object is not an activity the system started.
	 */
	public static MainActivity getInstance() {
		if (_inst == null)
			_inst = new MainActivity();
		return _inst;
	}

	public MainActivity() {
		_inst = this;
	}

	public void CompressImage(String path, int width) {
		callUnity("OnEndCompress", BitmapUtil.CreateImage(path, width));
	}

	/**
	 * The event fires once BitmapUtil.CompressImgByScale returns and carries only the output path,
	 * not a success flag.
	 */
	public void CompressImgByScale(String input, String output, final int width,
			int height, int scale) {

		Log.e("eee",
				String.format("CompressImgByScale %s---%s---%s---%s",
						input, output, width, height));
		BitmapUtil.CompressImgByScale(input, width, height, output, scale);
		callUnity("OnImgScaleCompressReturn", output);

	}

	public void CopyTextToClipBoard(final String s) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ClipData and android.content.ClipboardManager exist only from API 11, so older
				// devices use the android.text variant.
				if (Build.VERSION.SDK_INT < 11) {
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cm.setText(s);
				} else {
					android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("Copied Text", s));
				}
			}
		});
	}

	/**
	 * WebViewActivity serves several modes, and the "type" extra ("cutImg", "takePhoto",
	 * "takePhotoOnly") picks which one runs.
	 */
	public void CropSelectImg(String path) {
		Log.e("unity", "begin crop");
		Intent intent = new Intent(this.getApplicationContext(),
				WebViewActivity.class);
		intent.putExtra("type", "cutImg");
		intent.putExtra("path", path);
		startActivity(intent);
	}

	public void EndCreateHeadIcon() {
		callUnity("OnCreateHeadIcon", "");
	}

	public void EndGetLoaction(String s) {
		Log.e("location", s);
		callUnity("OnLocationReturn", s);
	}

	/**
	 * The payload puts the type stored by SelectImage in front of the URL, so type 2 and URL p
	 * become "2", Separator, "p".
	 */
	public void EndSelectImage(String imgurl) {
		callUnity("OnSelectImage", MomentDefine.SelectImageType + Separator + imgurl);
	}

	public String GetDeviceId() {
		return PhoneTools.getDeviceID(mContext);
	}

	public String GetIMSI() {
		return PhoneTools.getIMSI(mContext);
	}

	public void GetLoaction() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public String GetMacAddr() {
		return PhoneTools.getMacAddress(mContext);
	}

	public String GetMemorySize() {
		return PhoneTools.getMemory(mContext);
	}

	public String GetOperator() {
		return PhoneTools.getOperator(mContext);
	}

	public String GetOsVersion() {
		return PhoneTools.getOSVersion();
	}

	public String GetPhoneBrand() {
		return PhoneTools.getPhoneBrand();
	}

	public String GetPhoneType() {
		return PhoneTools.getPhoneType();
	}

	public String GetWeithAndHeight() {
		return PhoneTools.getWeithAndHeight(mContext);
	}

	public void InitMomentNames(String PhotoName, String rectExName,
			String SmallHeadIconName, String BigHeadIconName) {
		Log.e("ttt", "init");
		MomentDefine.PhotoName = PhotoName;
		MomentDefine.rectExName = rectExName;
		MomentDefine.BigHeadIconName = BigHeadIconName;
		MomentDefine.SmallHeadIconName = SmallHeadIconName;
	}

	public void InitMomentParams(int minSideLength, int rectSideLength,
			int CropSizeWidth, int CropSizeHeight, int rectQuality) {
		Log.e("ttt", "init");
		MomentDefine.minSideLength = minSideLength;
		MomentDefine.rectSideLength = rectSideLength;
		MomentDefine.CropSizeWidth = CropSizeWidth;
		MomentDefine.CropSizeHeight = CropSizeHeight;
		MomentDefine.rectQuality = rectQuality;
	}

	/**
	 * The type must match ".jpg" or ".png" exactly, including the leading dot. "jpg" or ".JPG"
	 * falls back to DEFAULT_IMG_TYPE with JPEG encoding.
	 */
	public void InitMomentPath(String outputFilePath, String PhotoSavePath,
			String outputFileName, String type) {
		Log.e("ttt", "init");
		MomentDefine.outputFilePath = outputFilePath;
		MomentDefine.PhotoSavePath = PhotoSavePath;
		MomentDefine.outputFileName = outputFileName;

		MomentDefine.imageType = type;
		if (".jpg".equals(type))
			MomentDefine.format = Bitmap.CompressFormat.JPEG;
		else if (".png".equals(type))
			MomentDefine.format = Bitmap.CompressFormat.PNG;
		else {
			MomentDefine.imageType = MomentDefine.DEFAULT_IMG_TYPE;
			MomentDefine.format = Bitmap.CompressFormat.JPEG;
		}
	}

	public void InitPhoto(String appName, String savePath, String fileName,
			String time, String format, int maxside) {
		PhotoUtil.InitPhoto(appName, savePath, fileName, time, format, maxside);

	}

	/**
	 * Checked on every voice call, so each call picks the Baidu or IflyTek manager anew.
	 */
	public boolean IsSupportBaiduYuYin() {
		return SsjjFNSDK.getInstance().isSurportFunc("baiduSpeechToText");
	}

	public void MomentError(int code) {
		callUnity("OnMomentErr", code + "");
	}

	public void OnTakePhotoReturn(String path) {
		callUnity("OnTakePhotoReturn", path);
	}

	/**
	 * Decodes the picked image in two passes. The first pass reads only the bounds so PhotoUtil
	 * can choose inSampleSize. The stream is then reopened because the first one has been
	 * consumed. A null URI returns with no event; a missing or non-image MIME type, or a GIF while
	 * EnableGif is false, reports OnPhotoError; any exception reports PHOTO_ERROR_EXCEPTION.
	 */
	void SelectAndSavePhoto(Intent data) {

		ContentResolver cr = getContentResolver();
		Uri selectedImage = data.getData();
		if (selectedImage == null)
			return;

		String mimeType = cr.getType(selectedImage);
		if (mimeType == null) {
			callUnity("OnPhotoError", "PHOTO_ERROR_NOT_IMAGE");
			return;
		}

		if (mimeType.contains("image") == false) {
			callUnity("OnPhotoError", "PHOTO_ERROR_NOT_IMAGE");
			return;
		}
		if (PhotoUtil.EnableGif == false && mimeType.contains("gif")) {
			callUnity("OnPhotoError", "PHOTO_ERROR_IS_GIF");
			return;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			// first pass reads only the image bounds
			InputStream input = cr.openInputStream(selectedImage);
			BitmapFactory.decodeStream(input, null, options);
			input.close();
			// The full-size dimensions are saved before sampling; they are later passed to the
			// thumbnail step as height first, then width.
			int layoutWidth = options.outWidth;
			int layoutHeight = options.outHeight;
			options.inSampleSize = PhotoUtil.calculateInSampleSize(options);

			options.inJustDecodeBounds = false;
			InputStream input2 = cr.openInputStream(selectedImage);
			Bitmap bitmap = BitmapFactory.decodeStream(input2, null, options);
			input2.close();
			// PhotoUtil.maxMemerySize is the maxsize set by ShowPhoto.
			bitmap = PhotoUtil.compressByQuality(bitmap,
					PhotoUtil.maxMemerySize);
			PhotoUtil.SaveFile(bitmap);

			PhotoUtil.CreateThumbnailAndRectImg(bitmap, layoutHeight,
					layoutWidth);

			// Recycled only after SaveFile and the thumbnail step return, since both use this
			// bitmap.
			if (bitmap != null) {
				bitmap.recycle();
			}
		} catch (Exception e) {
			callUnity("OnPhotoError", "PHOTO_ERROR_EXCEPTION");
			e.printStackTrace();
		}
	}

	/**
	 * PhotoSelectorActivity receives no extras, so the limit and type travel through MomentDefine
	 * statics. EndSelectImage later reads the type back from there.
	 */
	public void SelectImage(int type, int SelectCount) {
		MomentDefine.SelectMaxCount = SelectCount;
		MomentDefine.SelectImageType = type;
		Intent intent = new Intent(this.getApplicationContext(),
				PhotoSelectorActivity.class);
		startActivity(intent);
	}

	public void SetDelayNotice(final int minute) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NotificationManager.getInstance().SetConditionNotice(minute);
			}
		});
	}

	/**
	 * Stores the settings in PhotoUtil statics before starting the picker, because
	 * SelectAndSavePhoto reads them only after the result returns.
	 */
	public void ShowPhoto(String filePath, String fileName, int minside,
			int maxsize, int minThumbSize) {
		PhotoUtil.filePath = filePath;
		PhotoUtil.fileName = fileName;
		PhotoUtil.minSize = minside;
		PhotoUtil.maxMemerySize = maxsize;
		PhotoUtil.minThumbSize = minThumbSize;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, SHOW_PHOTO);
	}

	public void StartNotice(final String param) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NotificationManager.getInstance().InitEvent(mContext, param);
			}
		});
	}

	public void TakePhoto() {
		Intent intent = new Intent(this.getApplicationContext(),
				WebViewActivity.class);
		intent.putExtra("type", "takePhoto");
		startActivity(intent);
	}

	public void TakePhotoOnly(String outPath) {
		Intent intent = new Intent(this.getApplicationContext(),
				WebViewActivity.class);
		intent.putExtra("type", "takePhotoOnly");
		intent.putExtra("photoPath", outPath);
		startActivity(intent);
	}

	/**
	 * A non-numeric minute makes Integer.parseInt throw on the UI thread.
	 */
	public void TestDelayNotice(final String minute) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NotificationManager.getInstance().OnTestNotice(mContext,
						Integer.parseInt(minute));
			}
		});
	}

	public void cancelTalk() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IsSupportBaiduYuYin())
					BaiDuYuYinManger.getInstance().CancelRecordVoice();
				else
					IflyTekManager.getInstance().cancelTalk();
			}
		});
	}

	/**
	 * Replaces the uid that selfSpread later passes to ShareTool.Spread.
	 */
	void fixUID(String m_uid) {
		this.m_uid = m_uid;
	}

	public int getBrightness() {
		return Util.getBrightness(getInstance());
	}

	public int getBrightnessMode() {
		return Util.getBrightnessMode(getInstance());
	}

	public int getNetworkType() {
		return Util.getNetworkType();
	}

	String getStorageRootPath() {
		return Environment.getExternalStorageDirectory().toString();
	}
	
	public String getSurportShareList(){
		return ShareTool.getSurportShareList();
	}

	/**
	 * Only a SHOW_PHOTO result is handled. A non-OK result for it, such as a cancelled picker,
	 * reports PHOTO_ERROR_INTNET_FAIL, and an OK result with null data reports
	 * PHOTO_ERROR_DATA_NULL.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SHOW_PHOTO:
				if (data == null) {
					callUnity("OnPhotoError", "PHOTO_ERROR_DATA_NULL");
					return;
				}
				SelectAndSavePhoto(data);
				break;
			default:
				break;
			}
		} else {
			if (requestCode == SHOW_PHOTO)
				callUnity("OnPhotoError", "PHOTO_ERROR_INTNET_FAIL");
		}
	}

	@Override
	protected void onCancelLogin() {
		callUnity("OnCancelLogin", "");
	}

	@Override
	protected void onCancelPay() {
		callUnity("OnCancelPay", "");
	}

	@Override
	protected void onLogin(SsjjFNUser user) {
		// Records the uid first so later selfSpread calls use this account.
		m_uid = user.uid;
		String result = "";
		// Values are joined without encoding, so name "a", uid 7 and ext "x" give
		// "name=a&uid=7&ext=x". An "&" or "=" inside a value would be ambiguous in the payload.
		result += "name=" + user.name;
		result += "&uid=" + user.uid;
		result += "&ext=" + user.ext;

		showTip("onLogin:" + result);
		callUnity("OnLogin", result);

	}

	@Override
	protected void onLoginError(String msg) {
		callUnity("OnLoginError", msg);
	}

	@Override
	protected void onLoginOut() {
		callUnity("OnLoginOut", "注销成功");
	}

	/**
	 * Sends the same event and text as a successful logout, so the payload does not distinguish
	 * the two cases.
	 */
	@Override
	protected void onLoginOutError(String msg) {
		callUnity("OnLoginOut", "注销成功");
	}

	@Override
	protected void onPay(SsjjFNProduct product) {
		callUnity("OnPay", product.callbackInfo);
	}

	@Override
	protected void onPayError(String errMsg) {
		callUnity("OnPayError", errMsg);
	}

	@Override
	protected void onSDKError(String msg) {
		showTip("onSDKError:" + msg);
		callUnity("OnSDKError", msg);
	}

	@Override
	protected void onSDKOK() {
		// The payload is fn_platformId and fn_platformTag joined by Separator, and the same string
		// is shown as a tip.
		showTip("onSDKOK:" + FNConfig.fn_platformId + Separator
				+ FNConfig.fn_platformTag);
		callUnity("OnSDKDone", FNConfig.fn_platformId + Separator + FNConfig.fn_platformTag);

	}

	/**
	 * Uses the same name/uid/ext format as onLogin, but sends OnSwitchUser.
	 */
	@Override
	protected void onSwitchAccount(SsjjFNUser user) {
		String result = "";
		m_uid = user.uid;
		result += "name=" + user.name;
		result += "&uid=" + user.uid;
		result += "&ext=" + user.ext;
		callUnity("OnSwitchUser", result);

	}

	public void playLocalVoice() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void playSound(final String s) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IsSupportBaiduYuYin())
					BaiDuYuYinManger.getInstance().StartPlayVoice(s);
				else
					IflyTekManager.getInstance().playSound(s);
			}
		});
	}

	public void restartApp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callUnity("AppendLog", "reboot");
				Util.reboot(mContext);
			}
		});

	}

	public void restartApp2() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callUnity("AppendLog", "reboot");
				Util.reboot2(mContext);
			}
		});

	}

	/**
	 * OnRecordSaved fires only when saveAs completes. An IOException is only logged, so no event
	 * reaches the caller.
	 */
	void saveAndCompressAudio(String tempPath, String olderPath) {
		try {
			AudioUtil.saveAs(tempPath, olderPath);
			callUnity("OnRecordSaved", olderPath);
		} catch (IOException e) {
			Log.e("error:", e.getMessage());
		}
	}

	void selfSpread(final String roleId, final String roleName,
			final String roleLevel, final String serverId,
			final String serverName, final String callbackInfo) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// m_uid is read when the runnable runs, not when selfSpread is called.
				ShareTool.Spread(_inst, m_uid, roleId, roleName, roleLevel, serverId, serverName, callbackInfo);
			}
		});
	}
	public void setBrightness(final String brightness) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Brightness mode is switched to manual before the parsed value is applied. A
				// non-numeric string throws NumberFormatException on the UI thread.
				Util.setBrightnessMode(getInstance(), Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				Util.setWndBrightness(getInstance(), Integer.parseInt(brightness), false);
			}
		});
	}

	void shareImage(final String imagePath, final String shareTo) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
            	ShareTool.shareImage(_inst, imagePath,shareTo);
			}
		});

	}
	void shareLink(final String link,final String title,final String content,final String imageUrl,final String shareTo) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareTool.shareLink(_inst,link,title,content,imageUrl, shareTo);
			}
		});

	}
	public void startTalk(final String path) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The Baidu path takes a fixed second argument of 15, while the IflyTek path takes
				// only the path.
				if (IsSupportBaiduYuYin())
					BaiDuYuYinManger.getInstance().StartRecordVoice(path, 15);
				else
					IflyTekManager.getInstance().StartTalk(path);

			}
		});
	}

	public void stopSound() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IsSupportBaiduYuYin())
					BaiDuYuYinManger.getInstance().StopPlayVoice();
				else
					IflyTekManager.getInstance().stopSound();
			}
		});
	}

	public void stopTalk() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IsSupportBaiduYuYin())
					BaiDuYuYinManger.getInstance().FinishRecordVoice();
				else
					IflyTekManager.getInstance().stopTalk();
			}
		});
	}
	
}
