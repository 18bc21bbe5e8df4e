/*
 * Runs the activity's account, payment, exit, logging, sharing and platform calls against the SDK
 * classes, whose behaviour is chosen through fnsdk system properties written by set. Results are
 * checked through messages sent to Unity, printed SDK call lines, toasts, dialogs and started
 * share intents. count, toast and dialog read those outputs, and toast and dialog run idle first
 * so that posted UI work has shown.
 */
package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account, payment, share and platform jobs, through the channel SDK stand-in. */
public class SdkJobsTest extends UnityTestBase {
	/**
	 * This is the login message expected for account ann:7: the name and uid pairs plus an empty
	 * ext.
	 */
	private static final String ANN = "name=ann&uid=7&ext=";

	private static void set(String name, String value) {
		System.setProperty("fnsdk." + name, value);
	}

	private int count(String text) {
		// The text is treated as a regular expression. The -1 limit keeps trailing empty pieces,
		// so a match at the very end still counts: aXbX split on X gives 3 pieces, which means 2
		// matches.
		return printed().split(text, -1).length - 1;
	}

	private String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private String dialog() {
		idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private Intent sharedIntent() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser's EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void loginAndLogout() {
		activity.login();
		// Without an account property login fails, and with ann:7 it succeeds. Logout reports only
		// once logout is listed in funcs.
		assertTrue(sent("OnLoginError", "no account"));
		set("account", "ann:7");
		activity.login();
		assertTrue(sent("OnLogin", ANN));
		activity.logout();
		assertFalse(sent("OnLoginOut", "注销成功"));
		set("funcs", "logout");
		activity.logout();
		assertTrue(sent("OnLoginOut", "注销成功"));
	}

	@Test
	public void switchUserBranches() {
		set("account", "ann:7");
		set("funcs", "logout");
		// With only logout supported, switching falls back to a logout followed by a login.
		activity.switchUser();
		assertTrue(sent("OnLoginOut", "注销成功"));
		assertTrue(sent("OnLogin", ANN));
		set("funcs", "switchUser,logout");
		activity.switchUser();
		assertTrue(sent("OnSwitchUser", ANN));
		// With switchUser supported the SDK switches directly, so the logout message count stays
		// at the earlier 1.
		assertEquals(1, count("OnLoginOut"));
		set("funcs", "");
		activity.setDebug("true");
		activity.switchUser();
		// With neither call supported and debug on, a toast reports that switching is unsupported.
		assertEquals("不支持帐号切换", toast());
	}

	private void pay() {
		activity.pay("gem", "60 gems", "6", "1", 10, "p1", "gold", "s1", "ann", "r1", "3", "cb1");
	}

	@Test
	public void payIsUnpaidUnlessTheTestSetsItPaid() {
		pay();
		assertTrue(sent("OnPayError", "unpaid"));
		assertFalse(sent("OnPay", "cb1"));
		// The paid flag is set through a static method, so finally resets it; later tests then
		// start unpaid even if an assertion fails.
		SsjjFNSDK.setTestPaid(true);
		try {
			pay();
			assertTrue(sent("OnPay", "cb1"));
		} finally {
			SsjjFNSDK.setTestPaid(false);
		}
	}

	private void assertQuit(int times) {
		// The count runs across relaunches because the printed output accumulates, so each round
		// raises it by one.
		assertEquals(times, count("OnQuitGame"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitExitDialogsAndRelease() {
		activity.quitGame();
		assertTrue(sent("AppendLog", "quitGame"));
		assertQuit(1);
		// Each round relaunches because the previous round finished the activity.
		launch();
		activity.releaseSDKAndExitApp();
		assertQuit(2);
		launch();
		activity.showExitDialog();
		idle();
		// Without platform support, the exit dialog waits for its positive button before quitting.
		assertFalse(activity.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertQuit(3);
		set("funcs", "showPlatformExitDialog");
		launch();
		// Once the platform exit dialog is supported, showExitDialog quits straight away.
		activity.showExitDialog();
		assertQuit(4);
	}

	@Test
	public void supportListPlatformScreensAndUpdate() {
		set("funcs", "logout,showUserCenter,showBBS");
		activity.initSupportMethod();
		// Every known function is listed as its name and true or false, in alphabetical order.
		// Only the functions named in funcs are true.
		assertTrue(sent("OnSDKMethodInit", "hideFloatBar&false&logout&true&showBBS&true&showFloatBar&false"
				+ "&showGameCenter&false&showPlatformExitDialog&false&showUserCenter&true&switchUser&false"));
		activity.showUserCenter();
		activity.showBBS();
		activity.showFloatBar();
		activity.hideFloatBar();
		activity.showGameCenter();
		String out = printed();
		assertTrue(out.contains("SsjjFNSDK showUserCenter\n") && out.contains("SsjjFNSDK showBBS\n"));
		// Calls the platform does not support are not passed to the SDK.
		assertFalse(out.contains("SsjjFNSDK showFloatBar") || out.contains("SsjjFNSDK hideFloatBar")
				|| out.contains("SsjjFNSDK showGameCenter"));
		activity.checkUpdate();
		assertTrue(sent("OnVersionUpdate", "3"));
	}

	@Test
	public void logCallsAndLogPayFinish() {
		activity.logLogin("7");
		activity.logSelectServer("3", "ann", "s1");
		activity.logCreateRole("r1", "ann", "s1", "one");
		activity.logRoleLevel("4", "s1");
		activity.logEnterGame("r1", "ann", "4", "s1", "one");
		activity.LogPayFinish("gem", "60 gems", "6", "1", 10, "p1", "gold", "s1", "ann", "r1", "3", "cb1");
		set("funcs", "func_logPayFinish");
		activity.LogPayFinish("gem", "60 gems", "6", "1", 10, "p1", "gold", "s1", "ann", "r1", "3", "cb1");
		String out = printed();
		assertTrue(out.contains("SsjjFNSDK logLoginFinish 7\nSsjjFNSDK logSelectServer 3 ann s1\n"
				+ "SsjjFNSDK logCreateRole r1 ann s1 one\nSsjjFNSDK logRoleLevel 4 s1\n"
				+ "SsjjFNSDK logEnterGame r1 ann 4 s1 one\n"));
		assertEquals(1, count("SsjjFNSDK invoke func_logPayFinish \\{param_pay_productinfo="));
	}

	@Test
	public void statusBarCutoutOauthPidAndChannel() {
		// The status bar height comes back as 1_ followed by a positive number.
		assertTrue(activity.GetStatusBarHeight().matches("1_[1-9][0-9]*"));
		assertEquals("1", activity.HasCutout());
		// A cutout is reported, yet no adaptCutout call is printed.
		assertFalse(printed().contains("adaptCutout"));
		activity.SetOauthData("{\"t\":1}");
		assertTrue(printed().contains("SsjjFNSDK setOauthData {\"t\":1}\n"));
		set("pid", "42");
		set("channel", "ch");
		assertEquals("42", activity.GetRawFNPid());
		assertEquals("ch", activity.GetFNChannel());
	}

	@Test
	public void specialApis() {
		set("funcs", "momoGetUserInfo,momoGetFriendList,momoShareToFriend,momoShareToFeed,momoGetShareWithUiItent,"
				+ "momoShowUserCenter,momoShowUserCenterLogo,momoHideUserCenterLogo,momoFeedback,"
				+ "qihooQueryAntiAddiction,qihooRegRealName,ucShowVipPage");
		activity.momoGetUserInfo();
		// Before login, asking for user info fails with a toast.
		assertEquals("获取用户信息失败", toast());
		set("account", "ann:7");
		activity.login();
		activity.momoGetUserInfo();
		assertEquals("name:ann\nuserId:7", dialog());
		set("friends", "bo:21,cy:22");
		activity.momoGetFriendList();
		assertEquals("bo\ncy\n", dialog());
		// The friend list dialog shows names one per line and leaves the last friend's uid, 22, in
		// the other-uid field. The one-argument form then looks up friend 21.
		assertEquals("22", activity.momoOtherUid);
		activity.momoGetUserInfo("21");
		assertEquals("name:bo\nuserId:21", dialog());
		activity.momoShareToFriend();
		activity.momoShareToFeed();
		activity.momoGetShareWithUiItent();
		assertEquals("分享成功", toast());
		activity.momoShowUserCenter();
		activity.momoShowUserCenterLogo();
		activity.momoHideUserCenterLogo();
		activity.momoFeedback();
		activity.qihooQueryAntiAddiction();
		activity.qihooRegRealName();
		activity.ucShowVipPage();
		activity.SenselessAccountSetFunc();
		String out = printed();
		for (String call : new String[] { "momoShareToFriend", "momoShareToFeed", "momoGetShareWithUiItent",
				"momoShowUserCenter", "momoShowUserCenterLogo 2", "momoHideUserCenterLogo", "momoFeedback",
				"qihooQueryAntiAddiction", "qihooRegRealName", "ucShowVipPage", "invoke 4399SenselessAccountSetFunc" })
			assertTrue(call, Pattern.compile("SsjjFNSpecial " + call + "[ \n]").matcher(out).find());
	}

	@Test
	public void shareListImageAndLink() {
		assertEquals("", activity.getSurportShareList());
		set("shares", "wx,qq");
		// The comma list in the shares property comes back joined by pipes.
		assertEquals("wx|qq", activity.getSurportShareList());
		activity.shareImage("/tmp/a.png", "fb");
		// Unsupported targets toast separate messages for images and for links.
		assertEquals("不支持分享:fb", toast());
		activity.shareLink("http://l", "T", "C", "http://i", "fb");
		assertEquals("不支持的分享:fb", toast());
		// A pipe list shares only to its supported entries, here qq, through a chooser with an
		// image type.
		activity.shareImage("/tmp/a.png", "fb|qq");
		assertEquals("分享成功", toast());
		Intent send = sharedIntent();
		assertEquals("image/*", send.getType());
		assertTrue(printed().contains("FNShare share [qq] image /tmp/a.png\n"));
		activity.shareLink("http://l", "T", "C", "http://i", "");
		idle();
		send = sharedIntent();
		assertEquals("text/plain", send.getType());
		// An empty target still shares a link as plain text: the content, a newline, then the
		// link.
		assertEquals("C\nhttp://l", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void selfSpreadSendsTheFiveShareFields() {
		set("account", "ann:7");
		activity.login();
		activity.selfSpread("r1", "ann", "4", "s1", "one", "cb");
		String url = "fnshare://7/s1/r1";
		// The five fields are joined by pipes. They are the base share url built from uid 7,
		// server s1 and role r1; that url with the callback; that url with role, level and server
		// name; that url with an icon path; and the role and server names.
		assertTrue(sent("OnGetShareUrl", url + "|" + url + "?cb=cb|" + url + "?role=ann&level=4&server=one|"
				+ url + "/icon|ann one"));
	}
}
