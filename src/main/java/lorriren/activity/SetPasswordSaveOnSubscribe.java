package lorriren.activity;

import lorriren.model.ex.api.data.NUserResponse;
import rx.Observable;
import rx.Subscriber;
import solid.e.Logger;

/**
 * Sends the new secret digits and keeps the returned user. Emits true when saved, false on any
 * error, then completes.
 */
class SetPasswordSaveOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final SetPasswordActivity activity;
    final String password;

    SetPasswordSaveOnSubscribe(SetPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        boolean saved;
        try {
            NUserResponse response = activity.presenter.updateUserSecretDigit(password);
            activity.appState.setUser(response.data.toUser());
            saved = true;
        } catch (RuntimeException e) {
            Logger.e("SetPasswordActivity", "save password failed: " + e);
            saved = false;
        }
        subscriber.onNext(saved);
        subscriber.onCompleted();
    }
}
