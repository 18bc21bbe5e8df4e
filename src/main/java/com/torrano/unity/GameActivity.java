/*
 * Bridges a Unity game to a channel SDK (SsjjFNSDK and SsjjFNSpecial). Unity calls the public
 * methods, and most of them move onto the UI thread and forward the call to the SDK. SDK results
 * come back either through the abstract on* hooks that a subclass implements or through callUnity,
 * which sends a UnitySendMessage to the GameObject named by m_goName. The lifecycle callbacks pass
 * each Activity event to the SDK and report it to Unity as a numbered OnActivity code. Until
 * onMainInit sets mIsMainInit, callUnity drops every method name that is not in
 * GetFirstUnityMethods. The user listener is registered only after initSDK succeeds, and it keeps
 * m_uid current, which pay and LogPayFinish copy into each product.
 */
package com.torrano.unity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.torrano.baiduyuyin.BaiDuYuYinManger;
import com.torrano.iflytek.IflyTekManager;
import com.torrano.input.InputDialogHelper;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.specialApi.SpecialApi4399;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * NOTE: game class should extend this activity, and
 * reference this activity in AndroidManifest.xml
 * 
 */
public abstract class GameActivity extends UnityPlayerActivity 
{
	/**
	 * Joins each tag and its flag in the string that initSupportMethod sends to Unity.
	 */
	public static final String Separator = "&";
	protected static final String TAG = "FNSDKUnity";
	/**
	 * Every callUnity message targets the GameObject with this name; setGoName ignores its
	 * argument, so only a direct assignment to this static field redirects messages.
	 */
	public static String m_goName = "sdkManager";

	/**
	 * Created in onCreate. SetInputEditorText, showEditBox and hideEditBox check it for null, so
	 * calls made before onCreate are ignored.
	 */
	protected InputDialogHelper _inputHelper;
	
	/**
	 * Stays null until GetFirstUnityMethods first builds it.
	 */
	List<String> mFirstUnityMethods;
	/**
	 * Gates showTip; only setDebug changes it.
	 */
	protected Boolean mIsDebug = false;
	/**
	 * While false, callUnity lets through only the whitelisted method names; onMainInit sets it
	 * and nothing here resets it.
	 */
	protected Boolean mIsMainInit = false;
	protected Context mContext = null;
	/**
	 * Set only in the init success callback, so a failed init leaves it false.
	 */
	protected boolean _isSdkInitDone = false;
	SignalListener _signalListener;
	BatteryReceiver _batteryRecv;
	
	
	/**
	 * the GameObject name is fixed, this does nothing
	 * @param goName
	 */
	public void setGoName(String goName)
	{
	}

	/**
	 * for game to override, custom game geter
	 * @return
	 */
	public List<String> GetFirstUnityMethods() 
	{
		// Built once on the first call; later calls return the same list, so anything a caller
		// adds stays in it. A subclass can override this method to whitelist more names for
		// callUnity.
		if (null == mFirstUnityMethods)
		{
			mFirstUnityMethods = new ArrayList<String>();
			mFirstUnityMethods.add("AppendLog");
			mFirstUnityMethods.add("OnSDKDone");
			mFirstUnityMethods.add("OnSDKError");
			mFirstUnityMethods.add("OnVersionUpdate");
			mFirstUnityMethods.add("OnCancelUpdate");
			
		}
		return mFirstUnityMethods;
	}
	
	public boolean GetIsSdkInitDone()
	{
		return _isSdkInitDone;
	}
	
	/**
	 * The update is posted to the UI thread and dropped if onCreate has not yet created the
	 * helper.
	 */
	public void SetInputEditorText(final String str)
	{
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if(_inputHelper != null)
				{
					_inputHelper.SetInputEditorText(str);
				}
				
			}
		});
	}
	
	/**
	 * sdk callbacks
	 */

	protected abstract void onSDKOK();
	/**
	 * These hooks run from SDK callbacks: onSDKOK and onSDKError from initSDK, the login, logout
	 * and switch hooks from setUserStateListener, and the pay hooks from pay's listener. The user
	 * hooks run after m_uid has been updated.
	 */
	protected abstract void onSDKError(String msg);
	protected abstract void onLogin(SsjjFNUser user);
	protected abstract void onCancelLogin();
	protected abstract void onLoginError(String msg);
	protected abstract void onLoginOut();
	protected abstract void onLoginOutError(String msg);
	protected abstract void onSwitchAccount(SsjjFNUser user);
	protected abstract void onPay(SsjjFNProduct product);
	protected abstract void onCancelPay();
	protected abstract void onPayError(String msg);





	/**
	 * called when activity is created
	 * this will call initSDK()
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Stored before the voice managers' Init calls, which receive it.
		mContext = this;
		
		// onCreate runs on the UI thread, so the runOnUiThread inside initSDK runs the SDK init
		// immediately, before the setup steps below.
		initSDK();
		
		IflyTekManager.getInstance().Init(mContext);
		
		BaiDuYuYinManger.getInstance().Init(this);
		
		_inputHelper = new InputDialogHelper();
		// onResume calls hideEitBoxMessage on this helper without a null check, so it relies on
		// the helper being created here.
		_inputHelper.StartInputDialogHandler(this);
		
                
        _batteryRecv = new BatteryReceiver();
        _signalListener = new SignalListener();
        // Battery broadcasts are delivered to BatteryReceiver; onPause unregisters it and onResume
        // registers it again.
        registerReceiver(_batteryRecv, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        _signalListener.listenerState(true);
        
        // The share module is initialised last; onDestroy releases it.
        FNShare.getInstance().init(this); // 分享初始化
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// The result reaches the SDK before Unity is told with code 7.
		SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		
		// OnActivity is not whitelisted, so these codes reach Unity only after onMainInit. The
		// codes are 0 new intent, 1 start, 2 resume, 3 stop, 4 pause, 5 restart, 6 destroy and 7
		// activity result.
		callUnity("OnActivity", "7");
	}

	
	@Override
	protected void onStart() 
	{
		super.onStart();

		SsjjFNSDK.getInstance().onStart();
		
		callUnity("OnActivity", "1");
	}

	@Override
	protected void onStop() 
	{
		super.onStop();

		SsjjFNSDK.getInstance().onStop();
		
		callUnity("OnActivity", "3");
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

		SsjjFNSDK.getInstance().onResume();
		
        registerReceiver(_batteryRecv, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        _signalListener.listenerState(true);
        
		callUnity("OnActivity", "2");
		
		// Any open input box is hidden when the activity returns to the foreground.
		_inputHelper.hideEitBoxMessage();
	}

	@Override
	protected void onRestart() 
	{
		super.onRestart();

		SsjjFNSDK.getInstance().onRestart();
		
		callUnity("OnActivity", "5");
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		
		SsjjFNSDK.getInstance().onPause();
		
        // Battery and signal listening stop while the activity is paused; onResume restarts both.
        unregisterReceiver(_batteryRecv);
        _signalListener.listenerState(false);
        
		callUnity("OnActivity", "4");
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
                
        // The share module is released before the SDK's own onDestroy.
        FNShare.getInstance().release(this); // 分享退出释放  
        
		SsjjFNSDK.getInstance().onDestroy();
 
		callUnity("OnActivity", "6");
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);

		SsjjFNSDK.getInstance().onNewIntent(intent);
		
		callUnity("OnActivity", "0");
	}
	
	public void initSDK()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// The SDK is given UnityPlayer.currentActivity rather than this.
				SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity, new SsjjFNInitListener() 
				{
					@Override
					public void onSucceed() 
					{
						// The flag is set before the listener is registered and before onSDKOK, so
						// the hook already sees GetIsSdkInitDone return true.
						_isSdkInitDone = true;
						// If init never succeeds, no user listener is registered and the login,
						// logout and switch hooks are never called.
						setUserStateListener();
						
						onSDKOK();
					}
					
					@Override
					public void onFailed(String msg) 
					{
						// Failure leaves _isSdkInitDone false, and nothing here retries the init.
						onSDKError(msg);
					}
				});
			}

		});
	}

	public void login()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// The outcome does not come back as a return value; it arrives through the
				// listener set in setUserStateListener.
				SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
			}

		});
	}

	void onMainInit()
	{
		// Once this is set, callUnity forwards every method name.
		mIsMainInit = true;
	}
	
	public void SetOauthData(final String jsonStr)
	{
		Log.e("unity", "SetOauthData");
        // Unlike most entry points, this runs on the calling thread instead of being posted to the
        // UI thread.
        SsjjFNSDK.getInstance().setOauthData(UnityPlayer.currentActivity, jsonStr);
	}
	
	public void setDebug(final String debug)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// Any string other than a case-insensitive "true", for example "yes", turns debug
				// off.
				mIsDebug = debug.equalsIgnoreCase("true");

				// showTip reads the new value, so the tip appears only when debug is switched on;
				// "debug:false" is never shown.
				showTip("debug:" + mIsDebug);
			}

		});
	}
	
	public void showTip(final String tip)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// mIsDebug is read when the runnable runs, not when showTip is called.
				if (mIsDebug)
				{
					Toast.makeText(UnityPlayer.currentActivity, tip, Toast.LENGTH_SHORT).show();
				}
			}

		});
	}
	
	public String GetRawFNPid()
	{
		return FNInfo.getRawFNPid();
	}
	
	public String GetFNChannel()
	{
		return FNInfo.getFNChannel();
	}
	

	/**
	 * uid of the current account: login success and switch set it, login failure and logout clear
	 * it to "", and it is null before any of those callbacks.
	 */
	protected String m_uid;
	public void pay(
			final String ProductName, 			//商品名称
			final String ProductDesc, 		//商品描述
			final String Price, 				//总额
			final String ProductCount, 		//购买的商品数
			final int Rate, 			//比例
			final String ProductId, 		//商品ID
			final String CoinName, 			//虚拟货币名称
			final String ServerId, 			//区服id
			final String RoleName, 			//角色名字
			final String RoleId, 			//角色id
			final String Level, 			//玩家等级
			final String CallbackInfo 		//支付回调信息
	) 
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() 
			{
				// The product is built inside the runnable from the captured final arguments, with
				// uid taken from m_uid at that moment.
				SsjjFNProduct product = new SsjjFNProduct();
				product.uid = m_uid;
				product.productName = ProductName;
				product.productDesc = ProductDesc;
				product.price = Price;
				product.productCount = ProductCount;
				product.rate = Rate;
				product.productId = ProductId;
				product.coinName = CoinName;
				product.callbackInfo = CallbackInfo;
				product.serverId = ServerId;
				product.roleName = RoleName;
				product.roleId = RoleId;
				product.level = Level;

				// On success, onPay receives the same product instance that was sent to the SDK.
				SsjjFNSDK.getInstance().pay(UnityPlayer.currentActivity, product, new SsjjFNPayListener()
						{
					@Override
					public void onSucceed() 
					{
						onPay(product);
					}

					@Override
					public void onCancel() 
					{
						onCancelPay();
					}

					@Override
					public void onFailed(String msg) 
					{
						onPayError(msg);
					}
						});
			}
		});
	}

	public void switchUser()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// Switching is preferred. If the channel lacks it, the code logs out and starts a
				// login right away. If neither is supported, only a debug tip is shown.
				if (isSurportFunc(SsjjFNTag.FUNC_switchUser))
				{
					SsjjFNSDK.getInstance().switchUser(UnityPlayer.currentActivity);
				}
				else if (isSurportFunc(SsjjFNTag.FUNC_logout))
				{// 不支持切换，就尝试注销
					SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
					SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
				}
				else
				{
					showTip("不支持帐号切换");
				}
			}

		});
	}

	public void logout()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_logout))
				{
					SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
				}
				else
				{
					showTip("不支持帐号注销");
				}
			}

		});
	}

	public void showUserCenter()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_showUserCenter))
				{
					SsjjFNSDK.getInstance().showUserCenter(UnityPlayer.currentActivity);
				}
			}

		});
	}

	public void showFloatBar()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_showFloatBar))
				{
					SsjjFNSDK.getInstance().showFloatBar(UnityPlayer.currentActivity);
				}
			}

		});
	}

	public void hideFloatBar()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_hideFloatBar))
				{
					SsjjFNSDK.getInstance().hideFloatBar(UnityPlayer.currentActivity);
				}
			}

		});
	}

	public void showGameCenter()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_showGameCenter))
				{
					SsjjFNSDK.getInstance().showGameCenter(UnityPlayer.currentActivity);
				}
			}

		});
	}

	public void showBBS()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				if (isSurportFunc(SsjjFNTag.FUNC_showBBS))
				{
					SsjjFNSDK.getInstance().showBBS(UnityPlayer.currentActivity);
				}
			}

		});
	}
	
	public void checkUpdate()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// Every checkUpdate reports through the same shared listener field.
				SsjjFNSDK.getInstance().checkAndUpdateVersion(UnityPlayer.currentActivity, mSsjjFNUpdateListener);
			}

		});
	}
	
	/**
	 * Maps update outcomes to OnVersionUpdate codes (1 forced loading, 2 normal loading, 3 no new
	 * version, 4 no SD card, 5 check failed, 6 exception, 7 network error) and to OnCancelUpdate
	 * codes (1 normal, 2 forced). Both names are whitelisted, so they reach Unity even before
	 * onMainInit.
	 */
	private SsjjFNUpdateListener mSsjjFNUpdateListener = new SsjjFNUpdateListener()
	{
				
		@Override
		public void onNormalUpdateLoading()
		{
			showTip("普通更新加载中...");
			callUnity("OnVersionUpdate", "2");
		}
		
		@Override
		public void onNotSDCard()
		{
			showTip("未发现SD卡");
			callUnity("OnVersionUpdate", "4");
		}
		
		@Override
		public void onNotNewVersion()
		{
			showTip("未发现新版本");
			callUnity("OnVersionUpdate", "3");
		}
		
		@Override
		public void onNetWorkError()
		{
			showTip("检查更新网络错误?");
			callUnity("OnVersionUpdate", "7");
		}
		
		@Override
		public void onForceUpdateLoading()
		{
			showTip("强制更新加载中...");
			callUnity("OnVersionUpdate", "1");
		}
		
		@Override
		public void onException(String msg)
		{
			showTip("更新异常");
			callUnity("OnVersionUpdate", "6");
		}
		
		@Override
		public void onCheckVersionFailure()
		{
			showTip("检测版本失败?");
			callUnity("OnVersionUpdate", "5");
		}
		
		@Override
		public void onCancelForceUpdate()
		{
			showTip("用户取消强制更新");
			callUnity("OnCancelUpdate", "2");
		}
		
		@Override
		public void onCancelNormalUpdate()
		{
			showTip("用户取消普通更新?");
			callUnity("OnCancelUpdate", "1");
		}
	};
	

	/**
	 * 退出游戏
	 */
	public void quitGame()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() { 

				// AppendLog is whitelisted, so this log reaches Unity whether or not main init has
				// happened.
				callUnity("AppendLog", "quitGame");
				releaseSDKAndExitApp();
			}

		});
	}

	public void showExitDialog()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// Uses the channel's own exit dialog when one exists and otherwise a local confirm
				// dialog. Both confirm paths end in releaseSDKAndExitApp, and cancelling does
				// nothing.
				if (isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog))
				{
					SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener()
					{
						@Override
						public void onExit() 
						{
							releaseSDKAndExitApp();
						}

						@Override
						public void onCancel() 
						{

						}
					});
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
					builder.setMessage("确定要退出游戏吗？");

					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();

							releaseSDKAndExitApp();
						}
					});

					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
						}
					});
					builder.show();
				}
			}

		});
	}

	public void releaseSDKAndExitApp()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// Exiting waits for the SDK's completion callback. OnQuitGame is sent first and is
				// not whitelisted, so it reaches Unity only after onMainInit.
				SsjjFNSDK.getInstance().exit(new SsjjFNExitListener()
				{
					@Override
					public void onCompleted() 
					{
						callUnity("OnQuitGame", "");
						
						finish();
						
						// The process is killed right after finish, so nothing later in this
						// process runs.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}

		});
	}

	/**
	 * 注册帐号状态回调，并转发给:<br />
	 * onLogin、onLoginError、onCancelLogin、onLoginOut、onLoginOutError、onSwitchAccount<br />
	 */
	void setUserStateListener()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{

				// Called on each successful init, so each call replaces the earlier listener.
				SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() 
				{
					@Override
					public void onLoginSucceed(SsjjFNUser user) 
					{
						// m_uid is updated before the hook runs, so the hook and any later pay see
						// the new uid.
						m_uid = user.uid;
						onLogin(user);
					}

					@Override
					public void onLoginFailed(String msg) 
					{
						m_uid = "";
						onLoginError(msg);
					}

					@Override
					public void onLoginCancel() 
					{
						// Cancelling a login leaves m_uid unchanged, and so does a logout
						// exception below.
						onCancelLogin();
					}

					@Override
					public void onLogout() 
					{
						m_uid = "";
						onLoginOut();
					}

					@Override
					public void onLogoutException(String msg) 
					{
						onLoginOutError(msg);
					}

					@Override
					public void onSwitchUser(SsjjFNUser user) 
					{
						m_uid = user.uid;
						onSwitchAccount(user);
					}
				});
			}

		});
	}

	/**
	 * 判断当前功能是否支持
	 * @param tag
	 * @return
	 */
	private boolean isSurportFunc(final String tag)
	{
		// The SDK feature checks used by the entry points go through this method, which also shows
		// a debug tip with the tag and its result.
		boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc(tag);

		showTip("isSurportFunc:\t[" + tag + "]" + isSupport);

		return isSupport;
	}

	/**
	 * 日志接口
	 */
	
	public void logLogin(final String uid)
	{
		// The log calls post to the UI thread without any support check and pass their arguments
		// through unchanged.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				SsjjFNSDK.getInstance().logLoginFinish(uid);
			}
		});
	}
	
	public void logSelectServer(final String roleLevel,final String userName,final String serverId)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				SsjjFNSDK.getInstance().logSelectServer(roleLevel,userName,serverId);
			}
		});
	}
	
	public void logCreateRole(final String roleId,final String roleName,final String serverId,final String serverName)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				SsjjFNSDK.getInstance().logCreateRole(roleId,roleName,serverId,serverName);
			}
		});
	}
	
	public void logRoleLevel(final String roleLevel,final String serverId)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				SsjjFNSDK.getInstance().logRoleLevel(roleLevel,serverId);
			}
		});
	}
	
	public void logEnterGame(final String roleId,final String roleName,final String roleLevel,final String serverId,final String serverName)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				SsjjFNSDK.getInstance().logEnterGame(roleId,roleName,roleLevel,serverId,serverName);
			}
		});
	}
	
	public void LogPayFinish(
			final String ProductName, 		//商品名称
			final String ProductDesc, 		//商品描述
			final String Price, 				//总额
			final String ProductCount, 			//购买的商品数
			final int Rate, 					//比例
			final String ProductId, 			//商品ID
			final String CoinName, 			//虚拟货币名称
			final String ServerId, 			//区服id
			final String RoleName, 			//角色名字
			final String RoleId, 			//角色id
			final String Level, 				//玩家等级
			final String CallbackInfo 		//支付回调信息
	) {
		// Holds 13 values, starting with m_uid, and is used only in the log line below; Rate is
		// formatted through %s, so 10 becomes "10".
		String payInfo = String.format("%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s", m_uid, ProductName, ProductDesc, Price, ProductCount, Rate, ProductId, CoinName, ServerId, RoleName, RoleId, Level, CallbackInfo);
		// This method runs on the caller's thread. On a channel without func_logPayFinish it
		// returns without logging anything.
		if (! isSurportFunc("func_logPayFinish"))
		{
			return;
		}
		SsjjFNParams params = new SsjjFNParams();
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = m_uid;
		product.productName = ProductName;
		product.productDesc = ProductDesc;
		product.price = Price;
		product.productCount = ProductCount;
		product.rate = Rate;
		product.productId = ProductId;
		product.coinName = CoinName;
		product.callbackInfo = CallbackInfo;
		product.serverId = ServerId;
		product.roleName = RoleName;
		product.roleId = RoleId;
		product.level = Level;
		
		// The product is passed under the key param_pay_productinfo, and invoke is given no
		// listener, so no result comes back.
		params.putObj("param_pay_productinfo", product);
		Log.e("unity", "LogPayFinish:" + payInfo);
		SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "func_logPayFinish", params, null);
	}
	
	public String GetStatusBarHeight()
	{
		// The callback writes the field as direction + "_" + height, so "1" and "72" give "1_72".
		// The method returns whatever the field holds when invoke returns, which is an empty
		// string until a callback has run.
		SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "getStatusBarHeight", null, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams params)
			{
				String direction = params.get("direction");
				String statusBarHeight = params.get("statusBarHeight"); 
				_statusBarHeight = direction + "_" + statusBarHeight;
			}
		});
		return _statusBarHeight;
	}
	
	
	/**
	 * Both fields cache the result of the last callback and start out empty.
	 */
	private String _hasCutout = "";
	private String _statusBarHeight = "";
	public String HasCutout()
	{
		// Code 0 also asks the SDK to adapt to the cutout. Every code is stored as decimal text,
		// so 0 becomes "0".
		SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "hasCutout", null, new SsjjFNListener() {
			
			@Override
			public void onCallback(int code, String msg, SsjjFNParams params)
			{
				if (code == 0)
				{
					SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "adaptCutout", null, null);
				}
				_hasCutout = code + "";
			}
		});
		return _hasCutout;
	}

	
	public void momoHideUserCenterLogo()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The special channel APIs below run only when isSurportApi reports the API as
				// present; otherwise the call does nothing.
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoHideUserCenterLogo))
				{
					SsjjFNSpecial.getInstance().momoHideUserCenterLogo(UnityPlayer.currentActivity);
				}
			}

		});
	}
	
	public void momoShowUserCenterLogo()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenterLogo))
				{
					SsjjFNSpecial.getInstance().momoShowUserCenterLogo(UnityPlayer.currentActivity, 2);
				}
			}

		});
	}
	
	
	 public void qihooQueryAntiAddiction()
	    {

	        runOnUiThread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	                if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooQueryAntiAddiction))
	                {
	                    SsjjFNSpecial.getInstance().qihooQueryAntiAddiction(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener()
	                        {
	
								@Override
	                            public void onCompleted(String anti)
	                            {
	                                if ("0".equals(anti)) {
	                                } else if ("1".equals(anti)) {
	                                } else if ("2".equals(anti)) {
	                                }
	                            }
	                        });
	                }
	            }
	        });
	    }
	 

	    public void qihooRegRealName()
	    {
	        runOnUiThread(new Runnable()
	        {

	            @Override
	            public void run()
	            {
	            	//360实名认证的接口
	                if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooRegRealName))
	                {
	                    SsjjFNSpecial.getInstance().qihooRegRealName(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.QihooRegRealNameListener()
	                        {
	                            @Override
	                            public void onCompleted(String result)
	                            {
	                                //实名认证的回调信息
	                            }
	                        });
	                }
	            }
	        });
	    }
	
	
    public void ucShowVipPage()
    {
        runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                //调用UC渠道的接口
                if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_ucShowVipPage))
                {
                    SsjjFNSpecial.getInstance().ucShowVipPage(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.UCShowVipPageListener() 
                    {
                        
                        @Override
                        public void onFailed()
                        {
                        }
                        
                        @Override
                        public void onExitPage() 
                        {
                        }
                    });
                }
            }
        });
    }
    
    
	 public void momoGetUserInfo()
	    {

	        runOnUiThread(new Runnable()
	        {

	            @Override
	            public void run()
	            {
	                if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetUserInfo))
	                {
	                    // The progress dialog is indeterminate and cannot be cancelled. Both
	                    // listener branches dismiss it, so it stays open until the SDK answers.
	                    final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "信息", "正在获取信息，请稍后...", true, false);

	                    SsjjFNSpecial.getInstance().momoGetUserInfo(new SsjjFNSpecialAdapter.MomoGetUserInfoListener() 
	                    {
	                        
	                        @Override
	                        public void onGetInfoSuccess(SsjjFNSpecialAdapter.MomoUserInfo userInfo)
	                        {
	                            // On success, the result of userInfo's toString is shown in a
	                            // dialog.
	                            AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
	                            builder.setTitle("个人资料");
	                            builder.setMessage(userInfo.toString());
	                            builder.show();

	                            dialog.dismiss();
	                        }

	                        @Override
	                        public void onGetInfoFailed()
	                        {
	                            Toast.makeText(UnityPlayer.currentActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
	                            dialog.dismiss();
	                        }
	                    });
	                }
	            }
	        });
	    }
	 
	 
	 public void momoGetFriendList()
	    {

	        runOnUiThread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	                if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetFriendList))
	                {
	                    final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "朋友信息", "正在获取朋友信息，请稍后...", true, false);

	                    // The leading 0 is passed to the SDK as given.
	                    SsjjFNSpecial.getInstance().momoGetFriendList(0,new SsjjFNSpecialAdapter.MomoFriendListListener() {

	                        @Override
	                        public void onFriendListSuccess(ArrayList<SsjjFNSpecialAdapter.MomoUserInfo> arrayList) {
	                            StringBuffer sb = new StringBuffer();
	                            // Friend names are joined one per line, and momoOtherUid ends up
	                            // holding the last friend's id. An empty list leaves momoOtherUid
	                            // unchanged and shows an empty message.
	                            for (SsjjFNSpecialAdapter.MomoUserInfo momoUserInfo : arrayList) {
	                                sb.append(momoUserInfo.name).append("\n");
	                                momoOtherUid = momoUserInfo.userId;
	                            }
	                            AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
	                            builder.setTitle("朋友资料");
	                            builder.setMessage(sb.toString());
	                            builder.show();

	                            dialog.dismiss();
	                        }

	                        @Override
	                        public void onFriendListFailed() {
	                            dialog.dismiss();
	                        }
	                    });
	                }
	            }
	        });
	    }
	 
	    /**
	     * Written by momoGetFriendList; the overload below takes its id as a parameter instead of
	     * reading this field.
	     */
	    protected String momoOtherUid;
	    public void momoGetUserInfo(final String otherUserId)
	    {

	        runOnUiThread(new Runnable()
	            {

	                @Override
	                public void run()
	                {
	                    if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetUserInfo))
	                    {
	                        // A null id shows a toast and returns before any progress dialog is
	                        // created, so no dialog is left open.
	                        if(null == otherUserId){
	                            Toast.makeText(UnityPlayer.currentActivity, "请先获取好友列表资料\ufffd?", Toast.LENGTH_SHORT).show();
	                            return;
	                        }
	                        final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "信息", "正在获取信息，请稍后...", true, false);

	                        SsjjFNSpecial.getInstance().momoGetUserInfo(otherUserId,new SsjjFNSpecialAdapter.MomoGetUserInfoListener() 
	                        {
	                            
	                            @Override
	                            public void onGetInfoSuccess(SsjjFNSpecialAdapter.MomoUserInfo userInfo)
	                            {
	                                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
	                                builder.setTitle("他人资料");
	                                builder.setMessage(userInfo.toString());
	                                builder.show();

	                                dialog.dismiss();
	                            }

	                            @Override
	                            public void onGetInfoFailed()
	                            {
	                                Toast.makeText(UnityPlayer.currentActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
	                                dialog.dismiss();
	                            }
	                        });
	                    }
	                }
	            });
	    }
	    
	    public void momoShareToFriend()
	    {

	        runOnUiThread(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFriend))
	                    {
	                        final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享到好\ufffd?", "正在分享，请稍后...", true, false);
	                        // The share arguments are fixed strings; every listener branch shows a
	                        // toast and dismisses the progress dialog.
	                        SsjjFNSpecial.getInstance().momoShareToFriend(UnityPlayer.currentActivity, "", "分享内容", "U678",new SsjjFNSpecialAdapter.MomoShareListener()
	                        
	                        {

	                                @Override
	                                public void onShareSuccess() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareFailed() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareCancel() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }
	                        });
	                    }
	                }
	            });
	    }

	    public void momoShareToFeed()
	    {
	        runOnUiThread(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFeed))
	                    {
	                        final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享到留\ufffd?\ufffd?", "正在分享，请稍后...", true, false);

	                        SsjjFNSpecial.getInstance().momoShareToFeed(UnityPlayer.currentActivity, "分享内容", null, "U678",new SsjjFNSpecialAdapter.MomoShareListener()
	                        {
	                                @Override
	                                public void onShareSuccess()
	                                {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareFailed() 
	                                {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareCancel() 
	                                {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }
	                        });
	                    }
	                }
	            });
	    }
	    
	    //分享
	    public void momoGetShareWithUiItent()
	    {
	        runOnUiThread(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetShareWithUiItent))
	                    {
	                        final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享", "正在分享，请稍后...", true, false);

	                        // The image path, content, numeric argument and tag are fixed values,
	                        // and the dialog handling is the same as in the other share methods.
	                        SsjjFNSpecial.getInstance().momoGetShareWithUiItent(UnityPlayer.currentActivity,2,"分享内容","/mnt/sdcard/test.png","U678",new SsjjFNSpecialAdapter.MomoShareListener() 
	                        {
	                                @Override
	                                public void onShareSuccess() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareFailed() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }

	                                @Override
	                                public void onShareCancel() {
	                                    Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();
	                                    dialog.dismiss();
	                                }
	                        });
	                    }
	                }
	            });
	    }

	    public void momoShowUserCenter()
	    {
	        runOnUiThread(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenter))
	                    {
	                        SsjjFNSpecial.getInstance().momoShowUserCenter(UnityPlayer.currentActivity);
	                    }
	                }
	            });
	    }

	
	
	public void SenselessAccountSetFuncListener(){}
	public void SenselessAccountSetFunc()
	{
		// Called without a support check and without a listener, so its result is not observed.
		SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, SpecialApi4399.API_4399SenselessAccountSetFunc, null, null);
	}

	
	public void showEditBox(final String defaultMessage,final String length,final String strX,final String strY,final String fontSize,final String boxWidth,final String boxHeight)
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				Log.i("unity","showEditBox"+defaultMessage);
				if(_inputHelper != null)
				{
					// The position, size and length values are passed to the helper as the strings
					// Unity sent.
					_inputHelper.showInputDialog(defaultMessage,length,strX,strY,fontSize,boxWidth,boxHeight);
				}
			}
		});
	}
	
	public void hideEditBox()
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if(_inputHelper != null)
				{
					_inputHelper.hideEitBoxMessage();
				}
			}
		});
	}

	public void callUnity(String func, String params)
	{
		// The whitelist is matched by exact string, so "OnSDKDone" always passes while
		// "OnActivity" passes only after onMainInit. Names that fail the check are dropped without
		// notice.
		if(mIsMainInit || GetFirstUnityMethods().contains(func))
		{
			UnityPlayer.UnitySendMessage(m_goName, func, params);
		}
	}


	public void momoFeedback()
	{
	    runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	            if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoFeedback))
	            {
	                SsjjFNSpecial.getInstance().momoFeedback(UnityPlayer.currentActivity);
	            }
	        }
	    });
	}

	//支持的功能接口，每个渠道不一样
	//把各功能是否支持拼成 "功能&true&功能&false..." 发给Unity
	public void initSupportMethod()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				// Eight tags; their order sets the order of the pairs in the string sent to Unity.
				String[] apis = {
						SsjjFNTag.FUNC_hideFloatBar,
						SsjjFNTag.FUNC_logout,
						SsjjFNTag.FUNC_showBBS,
						SsjjFNTag.FUNC_showFloatBar,
						SsjjFNTag.FUNC_showGameCenter,
						SsjjFNTag.FUNC_showPlatformExitDialog,
						SsjjFNTag.FUNC_showUserCenter,
						SsjjFNTag.FUNC_switchUser,
						};
				String str = "";
				// Every tag except the last is followed by a trailing separator; the last is
				// appended after the loop without one. With tags a and b this gives
				// "a&true&b&false". The SDK is queried directly, so no debug tips appear.
				for (int i = 0; i < apis.length - 1; i++)
				{
					if (SsjjFNSDK.getInstance().isSurportFunc(apis[i]))
					{
						str = str + apis[i] + Separator + "true" + Separator;
					}
					else
					{
						str = str + apis[i] + Separator + "false" + Separator;
					}
				}

				if (SsjjFNSDK.getInstance().isSurportFunc(apis[apis.length - 1]))
				{
					str = str + apis[apis.length - 1] + Separator + "true";
				}
				else
				{
					str = str + apis[apis.length - 1] + Separator + "false";
				}
				// OnSDKMethodInit is not whitelisted, so it reaches Unity only after onMainInit.
				callUnity("OnSDKMethodInit", str);
			}
		});
	}
}
