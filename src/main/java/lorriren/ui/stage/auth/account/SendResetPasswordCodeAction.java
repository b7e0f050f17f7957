/*
 * Requests an SMS code for the ResetPasswordPresenter's phone, unless TimeThrottle.shouldRefresh
 * returns false for that phone, the current time and the "code.forgot_password" entry. A request
 * writes a fresh entry of phone, time and no payload, and the other path puts the old entry back.
 * Either way one new Object is emitted and the stream completes.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class SendResetPasswordCodeAction implements Observable.OnSubscribe<Object> {
    final ResetPasswordPresenter presenter;

    SendResetPasswordCodeAction(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        TaggedValue stored = (TaggedValue) presenter.shareBucket.take("code.forgot_password");
        long now = System.currentTimeMillis();
        // The phone may be empty when no profile was stored, and it is still passed to the
        // throttle and the API as is.
        if (TimeThrottle.shouldRefresh(presenter.phone, now, stored)) {
            presenter.apiService.requestSmsCode(presenter.phone);
            presenter.shareBucket.put("code.forgot_password", new TaggedValue(presenter.phone, now, null));
        } else {
            presenter.shareBucket.put("code.forgot_password", stored);
        }
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }
}
