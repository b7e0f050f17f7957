/*
 * Maps layout resource names to integer IDs as compile-time constants, for calls such as
 * setContentView or LayoutInflater.inflate that build a view hierarchy from a layout ID. Each
 * value must agree with the layout packaged with the app; for an unknown ID the platform throws
 * Resources.NotFoundException when inflating.
 */
package com.umeng.update;

public final class R$layout {
        public static final int actionbar = 2130968601;
        public static final int actionbar_item = 2130968602;
        public static final int activity_navigation_drawer_empty = 2130968622;
        public static final int activity_singlepane_empty = 2130968639;
        public static final int drawer_list_item = 2130968685;
        public static final int tb_munion_aditem = 2130968862;
        public static final int tb_munion_adview = 2130968863;
        /**
         * The umeng_ layouts run contiguously from 2130968873 to 2130968896, one per name in
         * alphabetical order, while earlier names sit at scattered values such as 2130968601 and
         * 2130968862.
         */
        public static final int umeng_common_download_notification = 2130968873;
        public static final int umeng_example_about_update = 2130968874;
        public static final int umeng_example_auto_update = 2130968875;
        public static final int umeng_example_home_dashboard_fragment = 2130968876;
        public static final int umeng_example_manual_update = 2130968877;
        public static final int umeng_example_silent_update = 2130968878;
        public static final int umeng_example_tab_indicator = 2130968879;
        public static final int umeng_example_update_main = 2130968880;
        public static final int umeng_example_update_process = 2130968881;
        public static final int umeng_example_update_setting = 2130968882;
        public static final int umeng_fb_activity_conversation = 2130968883;
        /**
         * umeng_fb_audio_dialog here is a layout ID and differs from
         * R$drawable.umeng_fb_audio_dialog_content; similar names in different R$ classes refer to
         * different resource kinds, so use the class that matches the kind being loaded.
         */
        public static final int umeng_fb_audio_dialog = 2130968884;
        public static final int umeng_fb_contact = 2130968885;
        public static final int umeng_fb_contact_spinner = 2130968886;
        public static final int umeng_fb_fragment = 2130968887;
        public static final int umeng_fb_image_dialog = 2130968888;
        public static final int umeng_fb_input_contact = 2130968889;
        public static final int umeng_fb_input_conversation = 2130968890;
        public static final int umeng_fb_input_conversation_audio = 2130968891;
        public static final int umeng_fb_reply_item_audio = 2130968892;
        public static final int umeng_fb_reply_item_image = 2130968893;
        public static final int umeng_fb_reply_item_text = 2130968894;
        public static final int umeng_fb_welcome_item = 2130968895;
        public static final int umeng_update_dialog = 2130968896;

        /**
         * The constructor is empty; all content is static.
         */
        public R$layout() {
        }
    }
