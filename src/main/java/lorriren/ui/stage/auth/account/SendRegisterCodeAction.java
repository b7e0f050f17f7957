/*
 * Calls checkMobileRegistered for the RegisterPresenter's phone, unless TimeThrottle.shouldRefresh
 * returns false for that phone, the current time and the "code.register" entry. A call records a
 * fresh entry of phone, time and no payload, and the other path puts the old entry back. Either
 * way a single null is emitted before completing.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class SendRegisterCodeAction implements Observable.OnSubscribe<Void> {
    final RegisterPresenter presenter;

    SendRegisterCodeAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        TaggedValue stored = (TaggedValue) this.presenter.shareBucket.take("code.register");
        long now = System.currentTimeMillis();
        if (TimeThrottle.shouldRefresh(this.presenter.phone, now, stored)) {
            this.presenter.apiService.checkMobileRegistered(this.presenter.phone);
            this.presenter.shareBucket.put("code.register", new TaggedValue(this.presenter.phone, now, null));
        } else {
            this.presenter.shareBucket.put("code.register", stored);
        }
        // The observable's type is Void, so null is the only value it can emit.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
