/*
 * Maps color resource names to integer IDs as compile-time constants, so code names a color
 * instead of a raw number. Each value only identifies a color; it becomes an actual color after
 * lookup through the platform resources.
 */
package com.umeng.update;

public final class R$color {
        /**
         * Fields are ordered by name, not by value, and the values are not contiguous; for example
         * accent_1 is 2131492869 while the next field, actionbar_background_end, is 2131492874.
         */
        public static final int accent_1 = 2131492869;
        public static final int actionbar_background_end = 2131492874;
        public static final int actionbar_background_item_pressed_end = 2131492875;
        public static final int actionbar_background_item_pressed_start = 2131492876;
        public static final int actionbar_background_start = 2131492877;
        public static final int actionbar_separator = 2131492878;
        public static final int actionbar_title = 2131492879;
        public static final int all_track_color = 2131492887;
        public static final int background_1 = 2131492889;
        public static final int block_column_1 = 2131492906;
        public static final int block_column_2 = 2131492907;
        public static final int block_column_3 = 2131492908;
        public static final int body_text_1 = 2131492909;
        public static final int body_text_1_inverse = 2131492910;
        public static final int body_text_2 = 2131492911;
        public static final int body_text_2_inverse = 2131492912;
        public static final int body_text_disabled = 2131492913;
        public static final int hyperlink = 2131492974;
        public static final int tb_munion_item_force = 2131493088;
        /**
         * This is an ID, not an ARGB value, so handing it to a setter that expects a color int
         * would use the ID's bits as the color.
         */
        public static final int umeng_fb_audo_dialog_bg = 2131493095;
        public static final int umeng_fb_gray = 2131493096;
        public static final int umeng_fb_lightblue = 2131493097;
        public static final int umeng_fb_line = 2131493098;
        public static final int umeng_fb_secondary_text_light = 2131493099;
        public static final int umeng_fb_white = 2131493100;
        public static final int whats_on_separator = 2131493101;

        /**
         * Instances carry no state; every field is static.
         */
        public R$color() {
        }
    }
