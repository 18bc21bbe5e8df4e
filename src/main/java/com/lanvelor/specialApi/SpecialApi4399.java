/*
 * Holds the fixed vocabulary for a set of named special APIs: API name strings, parameter and
 * result keys, integer result codes, and the numeric ids of the assistant features with a lookup
 * from id to display label. Everything is a compile-time constant apart from one pure lookup
 * method, so there is no shared state and no call order to keep. Several integer codes reuse the
 * same values under different names, so a code only has meaning next to the API that produced it.
 */
package com.lanvelor.specialApi;

public class SpecialApi4399 {

	/**
	 * Each API_ value is a plain string name; it is matched as written, so changing any character
	 * changes which API it names.
	 */
	public static final String API_4399CheckAssiSupportFunc = "4399CheckAssiFupportFunc";
	public static final String API_4399AssiSupportFunc = "4399AssiSupportFunc";
	public static final String API_4399Share = "4399Share";
	public static final String API_4399UploadPictureFunc = "4399UploadPictureFunc";
	public static final String API_4399SenselessAccountSetFunc = "4399SenselessAccountSetFunc";
	public static final String API_4399SenselessGetBindInfo = "4399SenselessGetBindInfo";
	public static final String API_4399LoginByQRCodeFunc="4399LoginByQRCodeFunc";
	public static final String API_4399ConfirmQRCodeLoginFunc = "4399ConfirmQRCodeLoginFunc";
	public static final String API_4399GiftcodeUpload = "4399GiftcodeUpload";
	public static final String API_4399SenselessIsSupportPay = "4399SenselessIsSupportPay";

	public static final int CODE_SUCCESS_SENSELESS_UNBIND = 4;// 用于判断游戏用户是否有无感知账号绑定结果（4：无绑定、5：已绑定）

	public static final int CODE_SUCCESS_SENSELESS_BINDED = 5;// 用于判断游戏用户是否有无感知账号绑定结果（4：无绑定、5：已绑定）

	/**
	 * These list codes match CODE_SUCCEED and CODE_FAILED (1 and 0), so either pair reads the same
	 * result.
	 */
	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_SUCCEED = 1;

	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_FAILED = 0;

	/**
	 * 3 is also CODE_PAY_GETCONFIG_NET_ERROR, so a 3 means loading or a config network error
	 * depending on which API returned it.
	 */
	public static final int CODE_LOADING = 3;

	/**
	 * These KEY_ values name entries in a result, not inputs; the current and total keys form a
	 * pair for upload progress.
	 */
	public static final String KEY_ASSI_FUNCS = "4399_api_assi_funcs";
	public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "4399_api_upload_loading_current_funcs";
	public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "4399_api_upload_loading_total_funcs";

	/**
	 * PARAM_KEY_ values name the inputs for the matching API_ calls, such as the share title,
	 * link, description and image path.
	 */
	public static final String PARAM_KEY_SHARE_TYPE = "4399_param_share_type";
	public static final String PARAM_KEY_SHARE_ITEM_TITLE = "4399_param_share_item_title";
	public static final String PARAM_KEY_SHARE_ITEM_LINK = "4399_param_share_item_link";
	public static final String PARAM_KEY_SHARE_ITEM_DESC = "4399_param_share_item_desc";
	public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
	public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "4399_param_share_item_is_add_params";
	public static final String PARAM_KEY_UPLOAD_PICTURE="4399_param_upload_picture";
	public static final String PARAM_KEY_UPLOAD_IS_SHRINK="4399_param_upload_is_shrink";
	public static final String PARAM_KEY_SENSELESS_GET_BINDINFO = "4399_param_get_bindinfo";
	/**
	 * 0 and 1 are shared with the assistant-list codes, and 1 is also CODE_PAY_SUPPORT.
	 */
	public static final int CODE_FAILED = 0;
	public static final int CODE_SUCCEED = 1;
	public static final int CODE_PAY_SUPPORT = 1;
	public static final int CODE_PAY_NOT_SUPPORT = 2;
	public static final int CODE_PAY_GETCONFIG_NET_ERROR = 3;
	
	/**
	 * 2 is also CODE_PAY_NOT_SUPPORT, so a 2 is a cancel or "pay not supported" depending on the
	 * call.
	 */
	public static final int CODE_CANCLE = 2;
	public static final String PARAM_KEY_QRC_URL="4399_param_qrc_url";
	public static final String PARAM_KEY_GIFTCODE_VALUE="4399_param_giftcode_value";
	public static final String PARAM_KEY_GIFTCODE_SERVERID="4399_param_giftcode_serverId";
	public static final String PARAM_KEY_GIFTCODE_ROLENAME="4399_param_giftcode_roleName";

	/* 游戏助手功能接口 */
	public static class AssiFunc {
		/** 游戏助手分享相关功能 */
		/** 分享游戏 */
		public static final int SHARE_GAME = 1001;
		/** 分享图片 */
		public static final int SHARE_IMG = 1002;
		
		/**
		 * Maps each of the thirteen feature ids to a fixed label through the switch, grouped by
		 * thousands: 1xxx share, 2xxx home page, 3xxx second-level menu, 4001 hide, 5001 society.
		 * The cases can name constants declared further down because they are static final
		 * compile-time values. An unknown id, for example 9999, matches no case and returns the
		 * starting value.
		 */
		public static String getNameById(int id) {
			// Starting value doubles as the label for ids no case matches.
			String retValue = "\ufffd\u00b6\ufffd\ufffd\ufffd?";
			switch (id) {
			case SHARE_GAME:
				retValue = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7";
				break;
			case SHARE_IMG:
				retValue = "\ufffd\ufffd\ufffd\ufffd\u037c\u01ac";
				break;
			case SHOW_PIC:
				retValue = "\u037c\u01ac";
				break;
			case NOTICE:
				retValue = "\u0368\u05aa";
				break;
			case SHOW_OCS:
				retValue = "\ufffd\u0377\ufffd";
				break;
			case WEB_USER:
				retValue = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
				break;
			case WEB_BBS:
				retValue = "\ufffd\ufffd\u0333";
				break;
			case WEB_CHARGE:
				retValue = "\ufffd\ufffd\u05b5";
				break;
			case WEB_HOME:
				retValue = "\ufffd\ufffd\ufffd\ufffd";
				break;
			case WEB_ACTIVITY:
				retValue = "\ufffd\uedaf";
				break;
			case WEB_GIFT:
				retValue = "\ufffd\ufffd\ufffd";
				break;
			case SHOW_SOCIETY:
				retValue = "\u0226\ufffd\ufffd";
				break;
			case MENU_HIDE:
				retValue = "\ufffd\ufffd\ufffd\ufffd";
				break;
			// Leaves retValue as set above, so unknown ids never cause an exception.
			default:
				break;
			}
			return retValue;
		}

		/** 游戏助手主页相关功能 */
		/** 显示图片推荐 */
		public static final int SHOW_PIC = 2002;
		/** 显示公告 */
		public static final int NOTICE = 2001;
		/** 显示客服 */
		public static final int SHOW_OCS = 2003;

		/** 游戏助手二级菜单相关功能 */
		/** 显示用户中心 */
		public static final int WEB_USER = 3001;
		/** 显示论坛 */
		public static final int WEB_BBS = 3002;
		/** 显示充值 */
		public static final int WEB_CHARGE = 3003;
		/** 显示官网 */
		public static final int WEB_HOME = 3004;
		/** 显示活动 */
		public static final int WEB_ACTIVITY = 3005;
		/** 显示礼包 */
		public static final int WEB_GIFT = 3006;
		/** 显示社群 */
		public static final int SHOW_SOCIETY = 5001;

		/** 收起游戏助手菜单 */
		public static final int MENU_HIDE = 4001;
	};

	/* 游戏助手功能接口版本号 */
	public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";

	/* 4399无感知account版本号 */
	public static final String Ssjj_SDK_API_VERSION = "3.7.14.0";
}
