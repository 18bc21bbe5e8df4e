// Stand-in for the channel's SDK, not the SDK itself: the channel-specific APIs. Supported are the
// tags listed in fnsdk.funcs; the momo friends come from fnsdk.friends (name:uid,...), the momo
// user is the account signed in by SsjjFNSDK.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoUserInfo;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

import java.util.ArrayList;

public class SsjjFNSpecial {
	private static SsjjFNSpecial instance;

	public static SsjjFNSpecial getInstance() {
		if (instance == null)
			instance = new SsjjFNSpecial();
		return instance;
	}

	private static void print(String call, Object... args) {
		StandIn.print("SsjjFNSpecial " + call, args);
	}

	private static ArrayList<MomoUserInfo> friends() {
		ArrayList<MomoUserInfo> friends = new ArrayList<MomoUserInfo>();
		for (String friend : StandIn.list("fnsdk.friends")) {
			String[] pair = friend.split(":", 2);
			friends.add(new MomoUserInfo(pair[0], pair[1]));
		}
		return friends;
	}

	public boolean isSurportApi(String tag) {
		print("isSurportApi", tag);
		return StandIn.list("fnsdk.funcs").contains(tag);
	}

	/** Gives no answer. */
	public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
		print("invoke", name, params == null ? null : params.map);
	}

	/** The signed-in account; failure when none is. */
	public void momoGetUserInfo(SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
		print("momoGetUserInfo");
		SsjjFNUser user = SsjjFNSDK.getInstance().user;
		if (user == null)
			listener.onGetInfoFailed();
		else
			listener.onGetInfoSuccess(new MomoUserInfo(user.name, user.uid));
	}

	/** The friend with this id; failure when there is none. */
	public void momoGetUserInfo(String userId, SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
		print("momoGetUserInfo", userId);
		for (MomoUserInfo friend : friends()) {
			if (friend.userId.equals(userId)) {
				listener.onGetInfoSuccess(friend);
				return;
			}
		}
		listener.onGetInfoFailed();
	}

	/** The friends; failure when there are none. */
	public void momoGetFriendList(int page, SsjjFNSpecialAdapter.MomoFriendListListener listener) {
		print("momoGetFriendList", page);
		ArrayList<MomoUserInfo> friends = friends();
		if (friends.isEmpty())
			listener.onFriendListFailed();
		else
			listener.onFriendListSuccess(friends);
	}

	public void momoShareToFriend(Activity activity, String imagePath, String content, String callback,
			SsjjFNSpecialAdapter.MomoShareListener listener) {
		print("momoShareToFriend", imagePath, content, callback);
		listener.onShareSuccess();
	}

	public void momoShareToFeed(Activity activity, String content, String imagePath, String callback,
			SsjjFNSpecialAdapter.MomoShareListener listener) {
		print("momoShareToFeed", content, imagePath, callback);
		listener.onShareSuccess();
	}

	public void momoGetShareWithUiItent(Activity activity, int type, String content, String imagePath,
			String callback, SsjjFNSpecialAdapter.MomoShareListener listener) {
		print("momoGetShareWithUiItent", type, content, imagePath, callback);
		listener.onShareSuccess();
	}

	public void momoShowUserCenter(Activity activity) {
		print("momoShowUserCenter");
	}

	public void momoShowUserCenterLogo(Activity activity, int position) {
		print("momoShowUserCenterLogo", position);
	}

	public void momoHideUserCenterLogo(Activity activity) {
		print("momoHideUserCenterLogo");
	}

	public void momoFeedback(Activity activity) {
		print("momoFeedback");
	}

	/** Answers "0". */
	public void qihooQueryAntiAddiction(Activity activity, SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener listener) {
		print("qihooQueryAntiAddiction");
		listener.onCompleted("0");
	}

	/** Answers "0". */
	public void qihooRegRealName(Activity activity, SsjjFNSpecialAdapter.QihooRegRealNameListener listener) {
		print("qihooRegRealName");
		listener.onCompleted("0");
	}

	/** The page is shown and left: onExitPage. */
	public void ucShowVipPage(Activity activity, SsjjFNSpecialAdapter.UCShowVipPageListener listener) {
		print("ucShowVipPage");
		listener.onExitPage();
	}
}
