/*
 * Reads the stream from streamDao synchronously when subscribed to, emits its name once and
 * completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

// Used by SharePresenter2.loadUserName(); emits the stream's name
class ShareUrlOnSubscribe implements Observable.OnSubscribe {
    final SharePresenter2 presenter;

    ShareUrlOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitShareUrl((rx.Subscriber) o);
    }

    public void emitShareUrl(rx.Subscriber<? super String> subscriber) {
        // Throws NullPointerException if streamDao has no stream for streamId.
        subscriber.onNext(presenter.streamDao.getStream(presenter.streamId).name);
        subscriber.onCompleted();
    }
}
