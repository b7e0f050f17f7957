/*
 * Passes each emitted Integer from the secret settings activity straight to the presenter's
 * fetchPage, with no range check here.
 */
package lorriren.activity;

import lorriren.ui.presenter.SyncPresenter;

class SecretSettingLevelSubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingLevelSubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onLevelChanged((Integer) data);
    }

    public void onLevelChanged(Integer value) {
        activity.presenter.fetchPage(value);
    }
}
