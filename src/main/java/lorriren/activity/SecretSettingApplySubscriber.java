/*
 * On a Void signal from the secret settings activity, asks its presenter to open settings; the
 * signal carries no data.
 */
package lorriren.activity;

import lorriren.ui.presenter.SyncPresenter;

class SecretSettingApplySubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingApplySubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onApply((Void) data);
    }

    public void onApply(Void result) {
        activity.presenter.openSettings();
    }
}
