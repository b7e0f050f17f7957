/*
 * Keeps the clean screen in step with its keep-latest-week toggle by storing the new state on the
 * activity and in the session state, then reapplying the cleanup and redrawing the views.
 */
package lorriren.activity;

import android.widget.CompoundButton;

class KeepCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CleanActivity activity;

    KeepCheckedListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.keepChecked = isChecked;
        activity.sessionState.setKeepLatestWeek(activity.keepChecked);
        activity.applyCleanup();
        activity.updateViews();
    }
}
