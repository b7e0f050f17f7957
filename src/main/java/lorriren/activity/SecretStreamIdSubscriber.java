/*
 * Takes each emitted Long id and asks the secret stream presenter to open the moment with that id.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter;

class SecretStreamIdSubscriber implements rx.functions.Action1 {
    final SecretStreamActivity activity;

    SecretStreamIdSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStreamIdChanged((Long) data);
    }

    public void onStreamIdChanged(Long id) {
        activity.presenter.openMoment(id);
    }
}
