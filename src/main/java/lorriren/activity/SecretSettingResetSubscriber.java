/*
 * On a Void reset signal, asks the secret settings presenter to show its disabled dialog; nothing
 * else changes here.
 */
package lorriren.activity;

import lorriren.ui.presenter.SyncPresenter;

class SecretSettingResetSubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingResetSubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onReset((Void) data);
    }

    public void onReset(Void nothing) {
        activity.presenter.showDisabledDialog();
    }
}
