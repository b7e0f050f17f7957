/*
 * Keeps integer IDs of three array resources, each resolved to its contents through the platform
 * Resources API.
 */
package com.umeng.update;

public final class R$array {
        public static final int umeng_fb_contact_key_array = 2131427328;
        public static final int umeng_fb_contact_type_array = 2131427329;
        public static final int umeng_update_demo_array = 2131427332;

        public R$array() {
        }
    }
