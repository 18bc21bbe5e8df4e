// Stand-in for the channel's SDK, not the SDK itself: the listeners of the channel-specific APIs of
// SsjjFNSpecial, and a momo user.
package com.lanvelor.fnsdk.core;

import java.util.ArrayList;

public class SsjjFNSpecialAdapter {
	public static class MomoUserInfo {
		public String name;
		public String userId;

		public MomoUserInfo(String name, String userId) {
			this.name = name;
			this.userId = userId;
		}

		@Override
		public String toString() {
			return "name:" + name + "\nuserId:" + userId;
		}
	}

	public interface MomoGetUserInfoListener {
		void onGetInfoSuccess(MomoUserInfo userInfo);

		void onGetInfoFailed();
	}

	public interface MomoFriendListListener {
		void onFriendListSuccess(ArrayList<MomoUserInfo> list);

		void onFriendListFailed();
	}

	public interface MomoShareListener {
		void onShareSuccess();

		void onShareFailed();

		void onShareCancel();
	}

	public interface QihooQueryAntiAddictionListener {
		void onCompleted(String anti);
	}

	public interface QihooRegRealNameListener {
		void onCompleted(String result);
	}

	public interface UCShowVipPageListener {
		void onFailed();

		void onExitPage();
	}
}
