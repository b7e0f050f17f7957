/*
 * Settings click action: call() delegates to onSecondClick, which ignores the view and asks the
 * presenter to open the secret settings page through openSecretSetting().
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingSecondClickListener implements Action1<View> {
    final SettingActivity activity;

    SettingSecondClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        onSecondClick(view);
    }

    public void onSecondClick(View v) {
        activity.presenter.openSecretSetting();
    }
}
