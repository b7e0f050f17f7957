/*
 * View-click action for the settings activity: each click goes through call() to onSettingClick,
 * which ignores the view and asks the presenter to open account settings.
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingClickListener implements Action1<View> {
    final SettingActivity activity;

    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        onSettingClick(view);
    }

    public void onSettingClick(View v) {
        activity.presenter.openAccountSettings();
    }
}
