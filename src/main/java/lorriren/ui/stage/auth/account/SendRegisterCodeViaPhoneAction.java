/*
 * Calls checkMobileRegistered for the mobile typed on the sign-up form, throttled through
 * TimeThrottle.shouldRefresh against the "code.register" entry and the current time. A call
 * replaces the entry with this mobile, the time and no payload, and the other path restores it.
 * The same key is read later by RegisterPresenter, and one null is emitted either way.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class SendRegisterCodeViaPhoneAction implements Observable.OnSubscribe<Void> {
    final PhoneRegisterPresenter presenter;
    final String phone;

    SendRegisterCodeViaPhoneAction(PhoneRegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        TaggedValue stored = (TaggedValue) presenter.shareBucket.take("code.register");
        long now = System.currentTimeMillis();
        // An exception from the API call leaves the entry taken above unwritten, and nothing is
        // emitted.
        if (TimeThrottle.shouldRefresh(phone, now, stored)) {
            presenter.apiService.checkMobileRegistered(phone);
            presenter.shareBucket.put("code.register", new TaggedValue(phone, now, null));
        } else {
            presenter.shareBucket.put("code.register", stored);
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
