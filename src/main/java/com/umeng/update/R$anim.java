/*
 * Keeps integer IDs of three animation resources as compile-time constants for code that loads
 * those animations.
 */
package com.umeng.update;

public final class R$anim {
        public static final int umeng_fb_audio_play_anim = 2131034136;
        public static final int umeng_fb_dialog_enter_anim = 2131034137;
        public static final int umeng_fb_dialog_exit_anim = 2131034138;

        public R$anim() {
        }
    }
