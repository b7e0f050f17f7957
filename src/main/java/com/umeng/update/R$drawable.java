/*
 * Maps drawable resource names to integer IDs as compile-time constants. Because the fields are
 * static final ints with constant initializers, Java copies their values into any class that uses
 * them when that class is compiled, so a class built against older values keeps them until it is
 * compiled again. Each value must match the ID of the drawable packaged with the app, or a lookup
 * fails with Resources.NotFoundException or finds a different resource.
 */
package com.umeng.update;

public final class R$drawable {
        /**
         * Names are sorted alphabetically and the values rise with them, from 2130837563 to
         * 2130838033, but with gaps such as 2130837572 to 2130837653 between
         * activated_background_holo_light and btn_bg_pressed.
         */
        public static final int actionbar_back_indicator = 2130837563;
        public static final int actionbar_background = 2130837564;
        public static final int actionbar_btn = 2130837565;
        public static final int actionbar_btn_normal = 2130837566;
        public static final int actionbar_btn_pressed = 2130837567;
        public static final int actionbar_compat_background = 2130837568;
        public static final int actionbar_compat_button = 2130837569;
        public static final int actionbar_compat_logo = 2130837570;
        public static final int actionbar_compat_separator = 2130837571;
        public static final int activated_background_holo_light = 2130837572;
        public static final int btn_bg_pressed = 2130837653;
        public static final int btn_bg_selected = 2130837654;
        public static final int drawer_shadow = 2130837750;
        public static final int ic_drawer = 2130837771;
        public static final int ic_title_home_default = 2130837781;
        public static final int ic_title_refresh_default = 2130837782;
        public static final int ic_title_share_default = 2130837783;
        public static final int icon = 2130837787;
        public static final int list_activated_holo = 2130837855;
        public static final int tb_munion_icon = 2130837973;
        public static final int tb_munion_item_selector = 2130837974;
        public static final int umeng_common_gradient_green = 2130837992;
        public static final int umeng_common_gradient_orange = 2130837993;
        public static final int umeng_common_gradient_red = 2130837994;
        public static final int umeng_example_banner_bg = 2130837995;
        public static final int umeng_example_common_banner_promotion = 2130837996;
        public static final int umeng_example_handler = 2130837997;
        public static final int umeng_example_two_tab_left = 2130837998;
        public static final int umeng_example_two_tab_right = 2130837999;
        public static final int umeng_fb_action_replay = 2130838000;
        public static final int umeng_fb_arrow_right = 2130838001;
        public static final int umeng_fb_audio_dialog_cancel = 2130838002;
        public static final int umeng_fb_audio_dialog_content = 2130838003;
        /**
         * The three umeng_fb_audio_play frames have consecutive IDs 2130838004 to 2130838006;
         * reference each by name rather than adding an offset to the first, since nothing here
         * keeps them adjacent.
         */
        public static final int umeng_fb_audio_play_01 = 2130838004;
        public static final int umeng_fb_audio_play_02 = 2130838005;
        public static final int umeng_fb_audio_play_03 = 2130838006;
        public static final int umeng_fb_audio_play_bg = 2130838007;
        public static final int umeng_fb_keyboard = 2130838008;
        public static final int umeng_fb_plus = 2130838009;
        public static final int umeng_fb_record = 2130838010;
        public static final int umeng_logo_big = 2130838011;
        public static final int umeng_logo_big_subtitle = 2130838012;
        /**
         * The six umeng_update_btn_check_ names pair off and on with a plain, focused and pressed
         * variant each, at consecutive IDs 2130838013 to 2130838018.
         */
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130838013;
        public static final int umeng_update_btn_check_off_holo_light = 2130838014;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838015;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130838016;
        public static final int umeng_update_btn_check_on_holo_light = 2130838017;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838018;
        /**
         * Button background IDs come in groups under one name stem, for example
         * umeng_update_button_ok_bg with focused, normal, selector and tap at 2130838025 to
         * 2130838028; renaming one member changes only that constant.
         */
        public static final int umeng_update_button_cancel_bg_focused = 2130838019;
        public static final int umeng_update_button_cancel_bg_normal = 2130838020;
        public static final int umeng_update_button_cancel_bg_selector = 2130838021;
        public static final int umeng_update_button_cancel_bg_tap = 2130838022;
        public static final int umeng_update_button_check_selector = 2130838023;
        public static final int umeng_update_button_close_bg_selector = 2130838024;
        public static final int umeng_update_button_ok_bg_focused = 2130838025;
        public static final int umeng_update_button_ok_bg_normal = 2130838026;
        public static final int umeng_update_button_ok_bg_selector = 2130838027;
        public static final int umeng_update_button_ok_bg_tap = 2130838028;
        public static final int umeng_update_close_bg_normal = 2130838029;
        public static final int umeng_update_close_bg_tap = 2130838030;
        public static final int umeng_update_dialog_bg = 2130838031;
        public static final int umeng_update_title_bg = 2130838032;
        public static final int umeng_update_wifi_disable = 2130838033;

        /**
         * Instances hold nothing, since every field is static; the constructor body is empty.
         */
        public R$drawable() {
        }
    }
