package com.zenrotor.huounion.huawei;

public final class R {

    public static final class attr {
    }

    public static final class color {

        public static final int emui_color_gray_1 = 0x7f0b0008;
        public static final int emui_color_gray_10 = 0x7f0b0009;
        public static final int emui_color_gray_7 = 0x7f0b000a;
        public static final int upsdk_blue_text_007dff = 0x7f0b000b;
        public static final int upsdk_category_button_select_pressed = 0x7f0b000c;
        public static final int upsdk_white = 0x7f0b000d;
    }

    public static final class dimen {

        public static final int emui_master_body_2 = 0x7f090012;
        public static final int emui_master_subtitle = 0x7f090013;
        public static final int margin_l = 0x7f090014;
        public static final int margin_m = 0x7f090015;
        public static final int margin_xs = 0x7f090016;
    }

    public static final class drawable {

        public static final int c_buoycircle_hide_float_eye_off_gray = 0x7f020002;
        public static final int c_buoycircle_hide_float_top = 0x7f020003;
        public static final int c_buoycircle_hide_guide = 0x7f020004;
        public static final int c_buoycircle_hide_shape = 0x7f020005;
        public static final int c_buoycircle_hide_shape_red = 0x7f020006;
        public static final int c_buoycircle_icon = 0x7f020007;
        public static final int c_buoycircle_icon_normal = 0x7f020008;
        public static final int c_buoycircle_red_dot = 0x7f020009;
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f020014;
        public static final int upsdk_cancel_bg = 0x7f020015;
        public static final int upsdk_cancel_normal = 0x7f020016;
        public static final int upsdk_cancel_pressed_bg = 0x7f020017;
        public static final int upsdk_third_download_bg = 0x7f020018;
        public static final int upsdk_update_all_button = 0x7f020019;
    }

    public static final class id {

        public static final int action = 0x7f0c003a;
        public static final int allsize_textview = 0x7f0c0048;
        public static final int appsize_textview = 0x7f0c0047;
        public static final int big_pic = 0x7f0c0039;
        public static final int cancel_bg = 0x7f0c003d;
        public static final int cancel_imageview = 0x7f0c003e;
        public static final int content_layout = 0x7f0c0049;
        public static final int content_textview = 0x7f0c004a;
        public static final int divider = 0x7f0c0041;
        public static final int download_info_progress = 0x7f0c0024;
        public static final int game_id_buoy_hide_guide_checklayout = 0x7f0c0027;
        public static final int game_id_buoy_hide_guide_gif = 0x7f0c0026;
        public static final int game_id_buoy_hide_guide_remind = 0x7f0c0028;
        public static final int game_id_buoy_hide_guide_text = 0x7f0c0025;
        public static final int game_id_buoy_hide_notice_bg = 0x7f0c002b;
        public static final int game_id_buoy_hide_notice_view = 0x7f0c0029;
        public static final int half_hide_small_icon = 0x7f0c002e;
        public static final int hms_message_text = 0x7f0c0030;
        public static final int hms_progress_bar = 0x7f0c0032;
        public static final int hms_progress_text = 0x7f0c0031;
        public static final int icon = 0x7f0c00b9;
        public static final int line1 = 0x7f0c0000;
        public static final int line3 = 0x7f0c0001;
        public static final int linear_buttons = 0x7f0c0038;
        public static final int linear_icons = 0x7f0c0037;
        public static final int login_notice_view = 0x7f0c0033;
        public static final int message_text = 0x7f0c0020;
        public static final int name_layout = 0x7f0c0042;
        public static final int name_textview = 0x7f0c0043;
        public static final int progress_bar = 0x7f0c0022;
        public static final int progress_text = 0x7f0c0021;
        public static final int right_btn = 0x7f0c0036;
        public static final int scroll_layout = 0x7f0c0040;
        public static final int size_layout = 0x7f0c0046;
        public static final int small_btn = 0x7f0c0034;
        public static final int small_icon = 0x7f0c002f;
        public static final int small_window_layout = 0x7f0c002d;
        public static final int smallicon = 0x7f0c0035;
        public static final int status_bar_latest_event_content = 0x7f0c00b0;
        public static final int text = 0x7f0c0002;
        public static final int third_app_dl_progress_text = 0x7f0c003b;
        public static final int third_app_dl_progressbar = 0x7f0c003f;
        public static final int third_app_warn_text = 0x7f0c003c;
        public static final int title = 0x7f0c0004;
        public static final int top_notice_bg = 0x7f0c002a;
        public static final int top_notice_text = 0x7f0c002c;
        public static final int version_layout = 0x7f0c0044;
        public static final int version_textview = 0x7f0c0045;
    }

    public static final class layout {

        public static final int c_buoycircle_download_progress = 0x7f040001;
        public static final int c_buoycircle_hide_guide_dialog = 0x7f040002;
        public static final int c_buoycircle_hide_notice = 0x7f040003;
        public static final int c_buoycircle_window_small = 0x7f040004;
        public static final int hms_download_progress = 0x7f040005;
        public static final int hms_game_top_async_login = 0x7f040006;
        public static final int hwpush_buttons_layout = 0x7f04000c;
        public static final int hwpush_icons_layout = 0x7f04000d;
        public static final int hwpush_layout2 = 0x7f04000e;
        public static final int hwpush_layout4 = 0x7f04000f;
        public static final int hwpush_layout7 = 0x7f040010;
        public static final int hwpush_layout8 = 0x7f040011;
        public static final int upsdk_app_dl_progress_dialog = 0x7f040012;
        public static final int upsdk_ota_update_view = 0x7f040013;
    }

    public static final class string {

        public static final int c_buoycircle_abort = 0x7f070002;
        public static final int c_buoycircle_abort_message = 0x7f070003;
        public static final int c_buoycircle_appmarket_name = 0x7f070004;
        public static final int c_buoycircle_auto_hide_notice = 0x7f070005;
        public static final int c_buoycircle_cancel = 0x7f070006;
        public static final int c_buoycircle_check_failure = 0x7f070007;
        public static final int c_buoycircle_checking = 0x7f070008;
        public static final int c_buoycircle_confirm = 0x7f070009;
        public static final int c_buoycircle_download_failure = 0x7f07000a;
        public static final int c_buoycircle_download_no_space = 0x7f07000b;
        public static final int c_buoycircle_download_retry = 0x7f07000c;
        public static final int c_buoycircle_downloading_loading = 0x7f07000d;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 0x7f07000e;
        public static final int c_buoycircle_hide_guide_btn_cancel = 0x7f07000f;
        public static final int c_buoycircle_hide_guide_btn_confirm = 0x7f070010;
        public static final int c_buoycircle_hide_guide_content_nosensor = 0x7f070011;
        public static final int c_buoycircle_hide_guide_content_sensor = 0x7f070012;
        public static final int c_buoycircle_hide_guide_noremind = 0x7f070013;
        public static final int c_buoycircle_hide_guide_title = 0x7f070014;
        public static final int c_buoycircle_install = 0x7f070015;
        public static final int c_buoycircle_no = 0x7f070016;
        public static final int c_buoycircle_retry = 0x7f070017;
        public static final int c_buoycircle_update_message_new = 0x7f070018;
        public static final int hms_abort = 0x7f070019;
        public static final int hms_abort_message = 0x7f07001a;
        public static final int hms_bindfaildlg_message = 0x7f07001b;
        public static final int hms_bindfaildlg_title = 0x7f070048;
        public static final int hms_cancel = 0x7f07001c;
        public static final int hms_check_failure = 0x7f07001d;
        public static final int hms_check_no_update = 0x7f07001e;
        public static final int hms_checking = 0x7f07001f;
        public static final int hms_confirm = 0x7f070020;
        public static final int hms_download_failure = 0x7f070021;
        public static final int hms_download_no_space = 0x7f070022;
        public static final int hms_download_retry = 0x7f070023;
        public static final int hms_downloading = 0x7f070024;
        public static final int hms_downloading_loading = 0x7f070025;
        public static final int hms_downloading_new = 0x7f070026;
        public static final int hms_game_login_notice = 0x7f070027;
        public static final int hms_gamebox_name = 0x7f070028;
        public static final int hms_install = 0x7f070029;
        public static final int hms_install_message = 0x7f07002a;
        public static final int hms_push_channel = 0x7f07002b;
        public static final int hms_retry = 0x7f07002c;
        public static final int hms_update = 0x7f07002d;
        public static final int hms_update_message = 0x7f07002e;
        public static final int hms_update_message_new = 0x7f07002f;
        public static final int hms_update_title = 0x7f070030;
        public static final int upsdk_app_dl_installing = 0x7f070031;
        public static final int upsdk_app_download_info_new = 0x7f070032;
        public static final int upsdk_app_size = 0x7f070033;
        public static final int upsdk_app_version = 0x7f070034;
        public static final int upsdk_cancel = 0x7f070035;
        public static final int upsdk_checking_update_prompt = 0x7f070036;
        public static final int upsdk_choice_update = 0x7f070037;
        public static final int upsdk_connect_server_fail_prompt_toast = 0x7f070038;
        public static final int upsdk_detail = 0x7f070039;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f07003a;
        public static final int upsdk_install = 0x7f07003b;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f07003c;
        public static final int upsdk_ota_app_name = 0x7f07003d;
        public static final int upsdk_ota_cancel = 0x7f07003e;
        public static final int upsdk_ota_force_cancel_new = 0x7f07003f;
        public static final int upsdk_ota_notify_updatebtn = 0x7f070040;
        public static final int upsdk_ota_title = 0x7f070041;
        public static final int upsdk_storage_utils = 0x7f070042;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f070043;
        public static final int upsdk_third_app_dl_install_failed = 0x7f070044;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f070045;
        public static final int upsdk_update_check_no_new_version = 0x7f070046;
        public static final int upsdk_updating = 0x7f070047;
    }

    public static final class style {

        public static final int upsdkDlDialog = 0x7f0a0017;
    }
}
