/*
 * Maps view ID names to integer IDs as compile-time constants, for lookups such as findViewById
 * and for comparisons against a view's getId(). Because the initializers are constants, each field
 * can serve as a case label in a switch over view IDs, and its value is copied into callers when
 * they are compiled. Fields are sorted by name, not by value: actionbar1 is 2131559763, yet the
 * next field, actionbar_actions, is 2131559696. The class holds no state.
 */
package com.umeng.update;

public final class R$id {
        /**
         * The actionbar_ IDs lie between 2131559691 and 2131559699, except actionbar1, which sorts
         * first by name but has a higher value.
         */
        public static final int actionbar1 = 2131559763;
        public static final int actionbar_actions = 2131559696;
        public static final int actionbar_home = 2131559691;
        public static final int actionbar_home_bg = 2131559693;
        public static final int actionbar_home_btn = 2131559694;
        public static final int actionbar_home_is_back = 2131559695;
        public static final int actionbar_home_logo = 2131559692;
        public static final int actionbar_item = 2131559699;
        public static final int actionbar_progress = 2131559697;
        public static final int actionbar_title = 2131559698;
        public static final int ad_image = 2131560237;
        public static final int auto_popup_radiogroup = 2131560268;
        public static final int auto_popup_text = 2131560267;
        /**
         * Each btn_*_true and btn_*_false pair has two distinct IDs, for example
         * btn_auto_popup_true 2131560269 and btn_auto_popup_false 2131560270, so code telling the
         * two apart must test the specific constant, not the stem.
         */
        public static final int btn_auto_popup_false = 2131560270;
        public static final int btn_auto_popup_true = 2131560269;
        public static final int btn_custom = 2131560288;
        public static final int btn_default = 2131560287;
        public static final int btn_delta_false = 2131560312;
        public static final int btn_delta_true = 2131560311;
        public static final int btn_rich_notification_false = 2131560316;
        public static final int btn_rich_notification_true = 2131560315;
        /**
         * btn_style_dialog and btn_style_notification, at 2131560319 and 2131560320, are distinct,
         * so a switch can give each its own case.
         */
        public static final int btn_style_dialog = 2131560319;
        public static final int btn_style_notification = 2131560320;
        public static final int btn_wifi_only_false = 2131560308;
        public static final int btn_wifi_only_true = 2131560307;
        public static final int check_update_layout = 2131560274;
        /**
         * code_space_text1 and code_space_text2 are not adjacent values (2131560278 and
         * 2131560280); update_result_code takes 2131560279 between them.
         */
        public static final int code_space_text1 = 2131560278;
        public static final int code_space_text2 = 2131560280;
        public static final int content_frame = 2131559765;
        public static final int delta_radiogroup = 2131560310;
        public static final int delta_text = 2131560309;
        /**
         * Each *_check and *_code pair of listener IDs gets two values, for example
         * dialog_listener_check 2131560321 and dialog_listener_code 2131560322.
         */
        public static final int dialog_listener_check = 2131560321;
        public static final int dialog_listener_code = 2131560322;
        public static final int diy_update_layout = 2131560285;
        public static final int download_listener_check = 2131560323;
        public static final int download_listener_code = 2131560324;
        public static final int drawer_layout = 2131559764;
        /**
         * fb_reply_item_view_line and fb_reply_item_view_tag are different IDs from
         * umeng_fb_reply_item_view_line and umeng_fb_reply_item_view_tag (2131560346 vs
         * 2131560339, 2131560345 vs 2131560338); a findViewById with the wrong prefix returns a
         * different view or null.
         */
        public static final int fb_reply_item_view_line = 2131560346;
        public static final int fb_reply_item_view_tag = 2131560345;
        public static final int left_drawer = 2131559766;
        public static final int loading = 2131560241;
        public static final int progress_frame = 2131560239;
        public static final int promoter_frame = 2131560238;
        public static final int rich_notification_radiogroup = 2131560314;
        public static final int rich_notification_text = 2131560313;
        public static final int root_container = 2131559762;
        public static final int screen = 2131559644;
        public static final int status_msg = 2131560240;
        public static final int style_radiogroup = 2131560318;
        public static final int style_text = 2131560317;
        /**
         * The umeng_common_ IDs span 2131560253 to 2131560260 without following name order:
         * umeng_common_notification is 2131560257 while umeng_common_notification_controller is
         * 2131560254.
         */
        public static final int umeng_common_icon_view = 2131560253;
        public static final int umeng_common_notification = 2131560257;
        public static final int umeng_common_notification_controller = 2131560254;
        public static final int umeng_common_progress_bar = 2131560260;
        public static final int umeng_common_progress_text = 2131560259;
        public static final int umeng_common_rich_notification_cancel = 2131560256;
        public static final int umeng_common_rich_notification_continue = 2131560255;
        public static final int umeng_common_title = 2131560258;
        /**
         * The umeng_example_home_btn_ IDs run from 2131560261 to 2131560264 in the value order
         * analytics, update, fb, plus, unlike their name order.
         */
        public static final int umeng_example_home_btn_analytics = 2131560261;
        public static final int umeng_example_home_btn_fb = 2131560263;
        public static final int umeng_example_home_btn_plus = 2131560264;
        public static final int umeng_example_home_btn_update = 2131560262;
        public static final int umeng_example_tab_text = 2131560266;
        /**
         * umeng_example_update_btn_check_update at 2131560265 and
         * umeng_example_update_check_update at 2131560300 differ only by btn_, yet they are
         * separate IDs naming separate views.
         */
        public static final int umeng_example_update_btn_auto_update = 2131560301;
        public static final int umeng_example_update_btn_check_update = 2131560265;
        public static final int umeng_example_update_btn_default = 2131560304;
        public static final int umeng_example_update_btn_download_file = 2131560294;
        public static final int umeng_example_update_btn_force_update = 2131560302;
        public static final int umeng_example_update_btn_ignore_update = 2131560299;
        public static final int umeng_example_update_btn_is_ignore = 2131560293;
        public static final int umeng_example_update_btn_show_dialog = 2131560290;
        public static final int umeng_example_update_btn_show_notification = 2131560291;
        public static final int umeng_example_update_btn_show_ui = 2131560295;
        public static final int umeng_example_update_btn_silent_update = 2131560303;
        public static final int umeng_example_update_btn_start_download = 2131560297;
        public static final int umeng_example_update_btn_start_install = 2131560298;
        public static final int umeng_example_update_check_update = 2131560300;
        /**
         * The umeng_fb_ IDs occupy 2131560325 to 2131560357, but name order scrambles them, for
         * example umeng_fb_action_collapse is 2131560331 and
         * umeng_fb_audio_dialog_count_down_tag_tv is 2131560329.
         */
        public static final int umeng_fb_action_collapse = 2131560331;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131560329;
        public static final int umeng_fb_audio_dialog_count_down_tv = 2131560327;
        public static final int umeng_fb_audio_dialog_count_tv = 2131560328;
        public static final int umeng_fb_audio_dialog_layout = 2131560326;
        public static final int umeng_fb_contact_spinner = 2131560340;
        public static final int umeng_fb_contact_title = 2131560330;
        public static final int umeng_fb_container = 2131560325;
        public static final int umeng_fb_image_detail_imageview = 2131560336;
        public static final int umeng_fb_input_layout = 2131560337;
        /**
         * umeng_fb_keyboard_tag_btn, umeng_fb_record_btn and umeng_fb_record_tag_btn are three
         * separate IDs (2131560347, 2131560348, 2131560343); a case for one does not match the
         * others.
         */
        public static final int umeng_fb_keyboard_tag_btn = 2131560347;
        public static final int umeng_fb_plus_btn = 2131560344;
        public static final int umeng_fb_record_btn = 2131560348;
        public static final int umeng_fb_record_tag_btn = 2131560343;
        public static final int umeng_fb_reply_audio_duration = 2131560352;
        public static final int umeng_fb_reply_audio_layout = 2131560350;
        public static final int umeng_fb_reply_audio_play_anim = 2131560351;
        public static final int umeng_fb_reply_content = 2131560355;
        public static final int umeng_fb_reply_content_layout = 2131560349;
        public static final int umeng_fb_reply_date = 2131560353;
        public static final int umeng_fb_reply_image = 2131560356;
        public static final int umeng_fb_reply_item_view_line = 2131560339;
        public static final int umeng_fb_reply_item_view_tag = 2131560338;
        public static final int umeng_fb_reply_list = 2131560335;
        public static final int umeng_fb_resend = 2131560354;
        public static final int umeng_fb_send_btn = 2131560341;
        public static final int umeng_fb_send_content = 2131560342;
        public static final int umeng_fb_send_layout = 2131560333;
        public static final int umeng_fb_spinnerTarget = 2131560332;
        public static final int umeng_fb_swipe_container = 2131560334;
        public static final int umeng_fb_welcome_info = 2131560357;
        /**
         * The umeng_update_ IDs fill 2131560358 to 2131560365 contiguously; umeng_update_id_ok is
         * 2131560363 and umeng_update_id_cancel is 2131560364.
         */
        public static final int umeng_update_content = 2131560361;
        public static final int umeng_update_frame = 2131560358;
        public static final int umeng_update_id_cancel = 2131560364;
        public static final int umeng_update_id_check = 2131560362;
        public static final int umeng_update_id_close = 2131560360;
        public static final int umeng_update_id_ignore = 2131560365;
        public static final int umeng_update_id_ok = 2131560363;
        public static final int umeng_update_wifi_indicator = 2131560359;
        public static final int update_custom_layout = 2131560292;
        public static final int update_default_layout = 2131560289;
        public static final int update_listener_check = 2131560273;
        public static final int update_listener_code = 2131560272;
        public static final int update_listener_layout = 2131560271;
        public static final int update_plan_radiogroup = 2131560286;
        public static final int update_process_code_layout = 2131560281;
        /**
         * The update_ IDs spread from 2131560271 to 2131560296, interleaved with code_space_ and
         * umeng_example_ values.
         */
        public static final int update_process_text5 = 2131560276;
        public static final int update_result_code = 2131560279;
        public static final int update_result_end_text = 2131560284;
        public static final int update_return_code1 = 2131560277;
        public static final int update_return_layout = 2131560275;
        public static final int update_show_ui_code = 2131560283;
        public static final int update_tip_text = 2131560296;
        public static final int update_toast_code = 2131560282;
        /**
         * wifi_only_radiogroup (2131560306) and wifi_only_text (2131560305) end the name order,
         * but the highest value in the class is umeng_update_id_ignore at 2131560365.
         */
        public static final int wifi_only_radiogroup = 2131560306;
        public static final int wifi_only_text = 2131560305;

        /**
         * Instances carry no data; every member above is static.
         */
        public R$id() {
        }
    }
