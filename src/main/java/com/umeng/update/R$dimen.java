/*
 * Maps dimension resource names to integer IDs as compile-time constants. Each value is an
 * identifier, not a size; the platform converts it to pixels for the current screen only when it
 * is resolved, for example through getDimensionPixelSize.
 */
package com.umeng.update;

public final class R$dimen {
        /**
         * actionbar_height is 2131165212, far below the next field at 2131165272, so the values
         * follow no fixed step and must not be computed from one another.
         */
        public static final int actionbar_height = 2131165212;
        public static final int actionbar_item_height = 2131165272;
        public static final int actionbar_item_width = 2131165273;
        public static final int body_padding_large = 2131165298;
        public static final int body_padding_medium = 2131165299;
        public static final int speaker_image_padding = 2131165454;
        public static final int speaker_image_size = 2131165455;
        public static final int text_size_large = 2131165468;
        public static final int text_size_medium = 2131165469;
        public static final int text_size_small = 2131165470;
        public static final int text_size_xlarge = 2131165471;
        public static final int umeng_fb_item_content_size = 2131165476;
        public static final int umeng_fb_item_height = 2131165477;
        public static final int umeng_fb_item_line_height = 2131165478;
        public static final int umeng_fb_item_time_size = 2131165479;
        public static final int umeng_fb_record_btn_text_size = 2131165480;
        public static final int umeng_fb_spinner_padding_left = 2131165481;
        public static final int vendor_image_size = 2131165482;

        public R$dimen() {
        }
    }
