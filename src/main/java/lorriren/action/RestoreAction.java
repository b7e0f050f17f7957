package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.ex.api.LorrirenApi;

final class RestoreAction implements Observable.OnSubscribe {
    final LorrirenApi api;
    final long albumId;
    RestoreAction(LorrirenApi api, long albumId) {
        this.api = api;
        this.albumId = albumId;
    }
    /**
     * The second argument 1 is passed as is. Any result of ignoreFeedIntroduction is discarded, and the
     * subscriber receives only null.
     */
    @Override public void call(Object o) {
        Subscriber<? super Void> subscriber = (Subscriber) o;
        api.ignoreFeedIntroduction(albumId, 1);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
