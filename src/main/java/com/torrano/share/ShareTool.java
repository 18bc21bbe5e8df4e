/*
 * Connects the game's share requests to the SsjjFNSDK and FNShare services. Spread asks the SDK
 * for a share URL and sends the returned fields to Unity as one Separator-joined string.
 * shareImage and shareLink first filter the requested targets through parseShareToList, which
 * checks them against FNShare's supported list. They then build an item with FNShareFactory and
 * pass it to doShare, which reports the outcome only as toasts. getSurportShareList produces the
 * same "|"-joined format that parseShareToList accepts, so its output can be fed straight back in
 * as shareTo.
 */
package com.torrano.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.torrano.unity.MainActivity;
import com.torrano.unity.Util;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.fnsdk.core.share.FNShareFactory;
import com.lanvelor.fnsdk.core.share.FNShareItem;
import com.lanvelor.fnsdk.core.share.FNShareListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ShareTool {
	/**
	 * Joins outgoing fields and separates incoming target names; parseShareToList quotes it
	 * because String.split treats "|" as a regex.
	 */
	public static final String Separator="|";
	
	/**
	 * Runs asynchronously: the SDK's "getShareUrl" result arrives in onCallback, and only code 0
	 * is treated as success.
	 */
	public static void Spread(final Activity activity,final String uid, final String roleId,final String roleName, final String roleLevel,final String serverId,final String serverName,final String callbackInfo){
		final SsjjFNParams params = new SsjjFNParams();		
		params.add("uid", uid);
		params.add("roleId", roleId);
		params.add("roleName", roleName);
		params.add("roleLevel", roleLevel);
		params.add("serverId", serverId);
		params.add("serverName", serverName);
		params.add("callbackInfo", callbackInfo);
		
		SsjjFNSDK.getInstance().invoke(activity, "getShareUrl", params, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams param) {
				if(code == 0){
					String url = param.get("url");
					String qrData = param.get("qrdata");
					String fullUrl=param.get("fullurl");
					String iconUrl=param.get("iconurl");
					String desc=param.get("desc");
					// Fields are joined in a fixed order of url, qrdata, fullurl, iconurl and
					// desc, so url "a" through desc "e" gives "a|b|c|d|e". A missing field is
					// concatenated as the text "null".
					String result=url+Separator+qrData+Separator+fullUrl+Separator+iconUrl+Separator+desc;
					MainActivity.getInstance().callUnity("OnGetShareUrl", result);
					Util.ShowToast(activity,"生成二维码成功");
					MainActivity.getInstance().callUnity("AppendLog", result);
				}else{
					Util.ShowToast(activity,"生成二维码失败");
				}
			}
		});		
	}
	/**
	 * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
	 * returns null when the bytes are not a decodable image.
	 */
	public static Bitmap base64ToBitmap(String base64Data) {  
	  byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);  
	  return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);  
	}	
	/**
	 * Toasts go to MainActivity.getInstance() rather than the activity passed in; no result
	 * reaches Unity from here.
	 */
	static void doShare(final Activity activity, FNShareItem item, final List<String> shareList){			
		FNShare.getInstance().share(activity, shareList, item, new FNShareListener() {
			
			@Override
			public void onSucceed(FNShareItem shareItem) {
				Util.ShowToast(MainActivity.getInstance(),"分享成功" );
			}
			
			@Override
			public void onFail(FNShareItem shareItem, String msg) {
				Util.ShowToast(MainActivity.getInstance(),"分享失败"+msg);
			}
			
			@Override
			public void onCancel(FNShareItem shareItem) {
				Util.ShowToast(MainActivity.getInstance(),"分享取消" );
			}
		});	
	}
	
	/**
	 * Builds the list by hand so that no separator leads or trails: ["A","B"] gives "A|B", and an
	 * empty list gives "".
	 */
	public static String getSurportShareList() {		
		List<String> list = FNShare.getInstance().getSurportList();
		String shares="";
		for (int i = 0; i < list.size(); i++) {
			if(i>0)
				shares+=Separator;
			shares+=list.get(i);			
		}	
		return shares;
	}
	
	/**
	 * A null or empty shareTo means every supported target, and then the supported list object
	 * itself is returned. Otherwise unsupported names are dropped and duplicates are kept, so
	 * "A|X|A" with only A supported gives [A, A].
	 */
	static List<String> parseShareToList(String shareTo) {
		List<String> surportList=FNShare.getInstance().getSurportList();
		List<String> shareList = null;
		if (shareTo != null && shareTo.length() > 0) {
			shareList = new ArrayList<String>();			
			String arr[] = shareTo.split(Pattern.quote(Separator));
			for (int i = 0; i < arr.length; i++) {
				if (surportList.contains(arr[i]))
					shareList.add(arr[i]);
			}
		} else {			
			shareList = surportList;
		}		
		return shareList;
	}
	public static void shareImage(final Activity activity, String imagePath,String shareTo) {			
		List<String> shareList = parseShareToList(shareTo);
		// Reached when every requested name was filtered out, or when the supported list itself is
		// empty.
		if(shareList.size()<=0){
			Util.ShowToast(MainActivity.getInstance(),"不支持分享:"+shareTo );
			return;
		}
			
		FNShareItem item = FNShareFactory.createImage(imagePath);
		doShare(activity, item, shareList);

	}
	public static void shareLink(final Activity activity,String link,String title,String content,String imageUrl,String shareTo) {

		List<String> shareList = parseShareToList(shareTo);
		if(shareList.size()<=0){
			Util.ShowToast(MainActivity.getInstance(),"不支持的分享:"+shareTo );
			return;
		}

		// The factory takes title and content before link, which is a different order from this
		// method's parameters.
		FNShareItem item = FNShareFactory.createLink(title, content,link, imageUrl);
		
		doShare(activity, item, shareList);		
	}
}
