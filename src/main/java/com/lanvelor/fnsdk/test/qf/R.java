package com.lanvelor.fnsdk.test.qf;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int fnsdk_demo_app_icon=0x7f020000;
    }
    public static final class layout {
        public static final int fnsdk_demo_activity_main=0x7f030000;
        public static final int fnsdk_demo_log=0x7f030001;
        public static final int fnsdk_demo_pay=0x7f030002;
        public static final int fnsdk_demo_test_djpay=0x7f030003;
        public static final int fnsdk_demo_test_share=0x7f030004;
        public static final int fnsdk_demo_test_special_api=0x7f030005;
    }
    public static final class string {
        public static final int fnsdk_demo_app_name=0x7f06000b;
    }
    public static final class id {
        public static final int btn_yyb_free_pwd_login=0x7f0a0033;
        public static final int btn_yyb_login_with_qq=0x7f0a0030;
        public static final int btn_yyb_login_with_weixin=0x7f0a0031;
        public static final int btn_yyb_query_myInfo=0x7f0a0032;
        public static final int btn_yyb_show_notice=0x7f0a002f;
        public static final int checkbox_foucs_use_normal_update=0x7f0a0023;
        public static final int checkbox_use_newupdate=0x7f0a0022;
        public static final int fn_btn_360_antiaddiction=0x7f0a0029;
        public static final int fn_btn_360_realname=0x7f0a0028;
        public static final int fn_btn_360_share=0x7f0a002a;
        public static final int fn_btn_add_param=0x7f0a007f;
        public static final int fn_btn_bbs=0x7f0a0018;
        public static final int fn_btn_bdgame_queryLoginUserAuthenticateState=0x7f0a0041;
        public static final int fn_btn_changwan_nearbyUser=0x7f0a0040;
        public static final int fn_btn_djcheck=0x7f0a0062;
        public static final int fn_btn_djcheckloop=0x7f0a0063;
        public static final int fn_btn_djconfig=0x7f0a005f;
        public static final int fn_btn_djconfirm=0x7f0a0065;
        public static final int fn_btn_djgetorder=0x7f0a0066;
        public static final int fn_btn_djpay=0x7f0a0060;
        public static final int fn_btn_djsetlistener=0x7f0a005e;
        public static final int fn_btn_exit=0x7f0a0020;
        public static final int fn_btn_game_center=0x7f0a0017;
        public static final int fn_btn_gfan_loginGuest=0x7f0a0035;
        public static final int fn_btn_gfan_modifyUser=0x7f0a0034;
        public static final int fn_btn_hide_float=0x7f0a001a;
        public static final int fn_btn_invoke=0x7f0a007d;
        public static final int fn_btn_log_create_role=0x7f0a0044;
        public static final int fn_btn_log_custom_event=0x7f0a0047;
        public static final int fn_btn_log_enter_game=0x7f0a0046;
        public static final int fn_btn_log_finish_login=0x7f0a0042;
        public static final int fn_btn_log_role_level=0x7f0a0045;
        public static final int fn_btn_log_select_server=0x7f0a0043;
        public static final int fn_btn_log_test=0x7f0a001d;
        public static final int fn_btn_login=0x7f0a0012;
        public static final int fn_btn_login_tencent=0x7f0a0079;
        public static final int fn_btn_login_wechat=0x7f0a0077;
        public static final int fn_btn_login_weibo=0x7f0a007b;
        public static final int fn_btn_logout=0x7f0a001b;
        public static final int fn_btn_logout_tencent=0x7f0a007a;
        public static final int fn_btn_logout_wechat=0x7f0a0078;
        public static final int fn_btn_logout_weibo=0x7f0a007c;
        public static final int fn_btn_momo_feed=0x7f0a003f;
        public static final int fn_btn_momo_feedshare=0x7f0a003a;
        public static final int fn_btn_momo_friend_list=0x7f0a0036;
        public static final int fn_btn_momo_friendshare=0x7f0a003b;
        public static final int fn_btn_momo_hide_user_center_logo=0x7f0a003d;
        public static final int fn_btn_momo_share=0x7f0a0039;
        public static final int fn_btn_momo_show_user_center=0x7f0a003e;
        public static final int fn_btn_momo_show_user_center_logo=0x7f0a003c;
        public static final int fn_btn_momo_userInfo_other=0x7f0a0038;
        public static final int fn_btn_momo_userInfo_personal=0x7f0a0037;
        public static final int fn_btn_pay=0x7f0a0013;
        public static final int fn_btn_share=0x7f0a0024;
        public static final int fn_btn_share_image_path=0x7f0a0075;
        public static final int fn_btn_share_image_path_with_text=0x7f0a0076;
        public static final int fn_btn_share_image_url=0x7f0a0074;
        public static final int fn_btn_share_link=0x7f0a0073;
        public static final int fn_btn_share_text=0x7f0a0072;
        public static final int fn_btn_show_float=0x7f0a0019;
        public static final int fn_btn_special=0x7f0a0026;
        public static final int fn_btn_switch=0x7f0a001c;
        public static final int fn_btn_tengxun_wxlogin=0x7f0a002c;
        public static final int fn_btn_test_djpay=0x7f0a0025;
        public static final int fn_btn_uc_show_vip=0x7f0a002b;
        public static final int fn_btn_update=0x7f0a0021;
        public static final int fn_btn_user_center=0x7f0a0016;
        public static final int fn_btn_yyb_share=0x7f0a002d;
        public static final int fn_btn_yyb_share_with_photo=0x7f0a002e;
        public static final int fn_cb_openPayconfig=0x7f0a0014;
        public static final int fn_cb_open_log_config=0x7f0a001e;
        public static final int fn_edit_coinName=0x7f0a0057;
        public static final int fn_edit_ext=0x7f0a0053;
        public static final int fn_edit_money=0x7f0a0051;
        public static final int fn_edit_productCount=0x7f0a0059;
        public static final int fn_edit_productDesc=0x7f0a0056;
        public static final int fn_edit_productId=0x7f0a0054;
        public static final int fn_edit_productName=0x7f0a0055;
        public static final int fn_edit_rate=0x7f0a0058;
        public static final int fn_edit_roleId=0x7f0a005b;
        public static final int fn_edit_roleLevel=0x7f0a005c;
        public static final int fn_edit_roleName=0x7f0a005a;
        public static final int fn_edit_serverId=0x7f0a0052;
        public static final int fn_edt_event=0x7f0a004e;
        public static final int fn_edt_event_name=0x7f0a004f;
        public static final int fn_edt_event_value=0x7f0a0050;
        public static final int fn_edt_func=0x7f0a007e;
        public static final int fn_edt_role_id=0x7f0a004b;
        public static final int fn_edt_role_level=0x7f0a004d;
        public static final int fn_edt_role_name=0x7f0a004c;
        public static final int fn_edt_server_id=0x7f0a0048;
        public static final int fn_edt_server_name=0x7f0a0049;
        public static final int fn_edt_user_name=0x7f0a004a;
        public static final int fn_et_check_time=0x7f0a0064;
        public static final int fn_et_order=0x7f0a0068;
        public static final int fn_et_pay_price=0x7f0a0061;
        public static final int fn_et_status=0x7f0a0067;
        public static final int fn_log_view=0x7f0a001f;
        public static final int fn_payView=0x7f0a0015;
        public static final int fn_share_btn_image_path=0x7f0a006f;
        public static final int fn_share_btn_thumb_path=0x7f0a0071;
        public static final int fn_share_edt_desc=0x7f0a006b;
        public static final int fn_share_edt_image_path=0x7f0a006e;
        public static final int fn_share_edt_image_url=0x7f0a006d;
        public static final int fn_share_edt_link=0x7f0a006c;
        public static final int fn_share_edt_thumb_path=0x7f0a0070;
        public static final int fn_share_edt_title=0x7f0a006a;
        public static final int fn_sp_order_selector=0x7f0a0069;
        public static final int fn_test_special_api_frame=0x7f0a0080;
        public static final int fn_tv_msg=0x7f0a005d;
        public static final int fn_tv_msg_bottom=0x7f0a0027;
        public static final int root=0x7f0a0011;
    }
}
