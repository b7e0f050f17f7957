/*
 * Passes each emitted Boolean to the secret settings presenter's setEnabled, so the presenter
 * decides what enabling does.
 */
package lorriren.activity;

import lorriren.ui.presenter.SyncPresenter;

class SecretSettingToggleSubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingToggleSubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onToggleChanged((Boolean) data);
    }

    public void onToggleChanged(Boolean result) {
        activity.presenter.setEnabled(result);
    }
}
