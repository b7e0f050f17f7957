/*
 * Requests an SMS code for the phone typed on the forgot-password screen, unless
 * TimeThrottle.shouldRefresh returns false for it, the current time and the entry under
 * "code.forgot_password". A new request stores a fresh entry of phone, time and no payload, and
 * the other path restores the old one. Either way the key is refilled and one new Object is
 * emitted.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class SendForgotPasswordCodeAction implements Observable.OnSubscribe<Object> {
    final ForgotPasswordPresenter presenter;
    final String phone;

    SendForgotPasswordCodeAction(ForgotPasswordPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        TaggedValue stored = (TaggedValue) presenter.shareBucket.take("code.forgot_password");
        long now = System.currentTimeMillis();
        // Throttling follows the typed phone, not a stored account, so each number is checked
        // against the one shared entry.
        if (TimeThrottle.shouldRefresh(phone, now, stored)) {
            presenter.apiService.requestSmsCode(phone);
            stored = new TaggedValue(phone, now, null);
            presenter.shareBucket.put("code.forgot_password", stored);
        } else {
            presenter.shareBucket.put("code.forgot_password", stored);
        }
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }
}
