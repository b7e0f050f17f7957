/*
 * When the signal arrives, asks the secret media activity's presenter to open the picker; the Void
 * value carries nothing.
 */
package lorriren.activity;

import lorriren.ui.presenter.SecretMediaPresenter;

class SecretMediaCompleteSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaCompleteSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onActionDone((Void) data);
    }

    public void onActionDone(Void nothing) {
        activity.presenter.openPicker();
    }
}
