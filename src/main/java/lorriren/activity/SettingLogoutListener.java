/*
 * Settings click action whose call() routes to onAboutClick; the clicked view is unused, and the
 * presenter's openAbout() call is the only effect of a click.
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingLogoutListener implements Action1<View> {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        onAboutClick(view);
    }

    /**
     * Opens the about page through the presenter.
     */
    public void onAboutClick(View v) {
        activity.presenter.openAbout();
    }
}
