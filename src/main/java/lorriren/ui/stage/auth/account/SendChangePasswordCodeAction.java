/*
 * Requests an SMS code for the ChangePasswordPresenter's phone, unless TimeThrottle.shouldRefresh
 * returns false for that phone, the current time and the entry under "code.forgot_password". A new
 * request replaces the entry with this phone, the time and no payload, and the other path puts the
 * old entry back. Either way the key is filled again and one new Object is emitted.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class SendChangePasswordCodeAction implements Observable.OnSubscribe<Object> {
    final ChangePasswordPresenter presenter;

    SendChangePasswordCodeAction(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        TaggedValue stored = (TaggedValue) this.presenter.shareBucket.take("code.forgot_password");
        long now = System.currentTimeMillis();
        // The time read above is both the throttle input and the timestamp stored, so the check
        // and the record agree.
        if (TimeThrottle.shouldRefresh(this.presenter.phone, now, stored)) {
            this.presenter.apiService.requestSmsCode(this.presenter.phone);
            this.presenter.shareBucket.put("code.forgot_password", new TaggedValue(this.presenter.phone, now, null));
        } else {
            this.presenter.shareBucket.put("code.forgot_password", stored);
        }
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }
}
