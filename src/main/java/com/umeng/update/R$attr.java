/*
 * Keeps the integer ID of the single attribute named title.
 */
package com.umeng.update;

public final class R$attr {
        public static final int title = 2130772001;

        public R$attr() {
        }
    }
