/*
 * Computes statistics for a session item through MediaActions.computeStatistics. It sets the
 * favorite flag from whether the session reports a size change for that total, then emits the
 * stats once and completes.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.SessionState;

final class LoadDetailAction implements OnSubscribe {
    final MediaRepository model;
    final SessionState item;

    LoadDetailAction(MediaRepository model, SessionState item) {
        this.model = model;
        this.item = item;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super MediaStats> subscriber) {
        MediaStats ms = MediaActions.computeStatistics(model, item);
        // favorite is overwritten here, so the false default in MediaStats never reaches the
        // subscriber.
        ms.favorite = item.isShowSizeChanged(ms.totalSize);
        subscriber.onNext(ms);
        subscriber.onCompleted();
    }
}
