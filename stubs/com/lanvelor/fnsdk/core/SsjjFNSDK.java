// Stand-in for the channel's SDK, not the SDK itself: it answers from the fnsdk.* system properties
// (read at each call) and prints one line for each call it takes. Billing answers unpaid unless a
// test calls setTestPaid(true).
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNConfig;

public class SsjjFNSDK {
	private static SsjjFNSDK instance;
	private static boolean paid;
	private SsjjFNUserListener userListener;
	/** The signed-in account, null when there is none. */
	SsjjFNUser user;

	public static SsjjFNSDK getInstance() {
		if (instance == null)
			instance = new SsjjFNSDK();
		return instance;
	}

	/** For a test's own call only: whether pay succeeds. */
	public static void setTestPaid(boolean isPaid) {
		paid = isPaid;
	}

	private static void print(String call, Object... args) {
		StandIn.print("SsjjFNSDK " + call, args);
	}

	/** fnsdk.initError set: fails with its text; else succeeds, with no one signed in. */
	public void init(Activity activity, SsjjFNInitListener listener) {
		print("init");
		user = null;
		userListener = null;
		FNConfig.fn_platformId = System.getProperty("fnsdk.platformId");
		FNConfig.fn_platformTag = System.getProperty("fnsdk.platformTag");
		String error = System.getProperty("fnsdk.initError");
		if (error != null)
			listener.onFailed(error);
		else
			listener.onSucceed();
	}

	public void setUserListener(SsjjFNUserListener listener) {
		print("setUserListener");
		userListener = listener;
	}

	/** Signs in fnsdk.account (name:uid), as a switch or not; unset, fails with "no account". */
	private void signIn(boolean isSwitch) {
		String account = System.getProperty("fnsdk.account");
		if (userListener == null)
			return;
		if (account == null) {
			userListener.onLoginFailed("no account");
			return;
		}
		String[] pair = account.split(":", 2);
		user = new SsjjFNUser();
		user.name = pair[0];
		user.uid = pair[1];
		user.ext = "";
		if (isSwitch)
			userListener.onSwitchUser(user);
		else
			userListener.onLoginSucceed(user);
	}

	public void login(Activity activity) {
		print("login");
		signIn(false);
	}

	public void switchUser(Activity activity) {
		print("switchUser");
		signIn(true);
	}

	public void logout(Activity activity) {
		print("logout");
		user = null;
		if (userListener != null)
			userListener.onLogout();
	}

	public void setOauthData(Activity activity, String json) {
		print("setOauthData", json);
	}

	/** True for the tags listed in fnsdk.funcs. */
	public boolean isSurportFunc(String tag) {
		print("isSurportFunc", tag);
		return StandIn.list("fnsdk.funcs").contains(tag);
	}

	/** Unpaid unless a test set it paid. */
	public void pay(Activity activity, SsjjFNProduct p, SsjjFNPayListener listener) {
		print("pay", p.uid, p.productName, p.productDesc, p.price, p.productCount, p.rate, p.productId,
				p.coinName, p.serverId, p.roleName, p.roleId, p.level, p.callbackInfo);
		if (paid)
			listener.onSucceed();
		else
			listener.onFailed("unpaid");
	}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		print("checkAndUpdateVersion");
		listener.onNotNewVersion();
	}

	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
		print("showPlatformExitDialog");
		listener.onExit();
	}

	public void exit(SsjjFNExitListener listener) {
		print("exit");
		listener.onCompleted();
	}

	public void showUserCenter(Activity activity) {
		print("showUserCenter");
	}

	public void showFloatBar(Activity activity) {
		print("showFloatBar");
	}

	public void hideFloatBar(Activity activity) {
		print("hideFloatBar");
	}

	public void showGameCenter(Activity activity) {
		print("showGameCenter");
	}

	public void showBBS(Activity activity) {
		print("showBBS");
	}

	public void logLoginFinish(String uid) {
		print("logLoginFinish", uid);
	}

	public void logSelectServer(String roleLevel, String userName, String serverId) {
		print("logSelectServer", roleLevel, userName, serverId);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		print("logCreateRole", roleId, roleName, serverId, serverName);
	}

	public void logRoleLevel(String roleLevel, String serverId) {
		print("logRoleLevel", roleLevel, serverId);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		print("logEnterGame", roleId, roleName, roleLevel, serverId, serverName);
	}

	/**
	 * Answers getShareUrl (code 0, five fields made from the params), getStatusBarHeight (the
	 * activity's status-bar height and orientation) and hasCutout (code 1: none); other names get
	 * no answer.
	 */
	public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
		print("invoke", name, params == null ? null : params.map);
		SsjjFNParams out = new SsjjFNParams();
		if ("getShareUrl".equals(name)) {
			String url = "fnshare://" + params.get("uid") + "/" + params.get("serverId") + "/" + params.get("roleId");
			out.add("url", url);
			out.add("qrdata", url + "?cb=" + params.get("callbackInfo"));
			out.add("fullurl", url + "?role=" + params.get("roleName") + "&level=" + params.get("roleLevel")
					+ "&server=" + params.get("serverName"));
			out.add("iconurl", url + "/icon");
			out.add("desc", params.get("roleName") + " " + params.get("serverName"));
			listener.onCallback(0, "", out);
		} else if ("getStatusBarHeight".equals(name)) {
			Resources res = activity.getResources();
			int id = res.getIdentifier("status_bar_height", "dimen", "android");
			out.add("statusBarHeight", "" + res.getDimensionPixelSize(id));
			out.add("direction", "" + res.getConfiguration().orientation);
			listener.onCallback(0, "", out);
		} else if ("hasCutout".equals(name)) {
			listener.onCallback(1, "no cutout", out);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		print("onActivityResult", requestCode, resultCode, data);
	}

	public void onStart() {
		print("onStart");
	}

	public void onStop() {
		print("onStop");
	}

	public void onResume() {
		print("onResume");
	}

	public void onRestart() {
		print("onRestart");
	}

	public void onPause() {
		print("onPause");
	}

	public void onDestroy() {
		print("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		print("onNewIntent", intent);
	}
}
