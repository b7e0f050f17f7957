/*
 * Settings click action: call() delegates to onThirdClick, which ignores the view and asks the
 * presenter to open the directory settings through openDirSettings().
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingThirdClickListener implements Action1<View> {
    final SettingActivity activity;

    SettingThirdClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        onThirdClick(view);
    }

    public void onThirdClick(View v) {
        activity.presenter.openDirSettings();
    }
}
