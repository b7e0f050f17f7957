/*
 * Pairs an Activity with a pick mode: 1 for single and 5 for multiple selection. The constructor
 * is private, so the two factories are the only way to set the mode, and isSingle and isMulti test
 * it.
 */
package lorriren.ui.select;

import android.app.Activity;

public final class ActivityPickRequest {

    public final Activity activity;
    public final int mode;

    private ActivityPickRequest(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public static ActivityPickRequest forSingle(Activity activity) {
        return new ActivityPickRequest(activity, 1);
    }

    public static ActivityPickRequest forMulti(Activity activity) {
        return new ActivityPickRequest(activity, 5);
    }

    public boolean isSingle() {
        return mode == 1;
    }

    public boolean isMulti() {
        return mode == 5;
    }
}
