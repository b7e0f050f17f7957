/*
 * Returns a stream from the local store and fetches it from the server only when it is absent and
 * both api and cache were supplied. After a server fetch, the stream is marked as inited and the
 * user-load sync triggers fire. The fetched stream is emitted without being written to the store
 * here. When the stream is missing locally and api or cache is null, null is emitted.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.StreamManager;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;

final class LoadStreamOnSubscribe implements OnSubscribe<Stream> {
    final StreamManager store;
    final long mediaId;
    final LorrirenApi api;
    final StreamSpirit cache;

    LoadStreamOnSubscribe(StreamManager store, long mediaId, LorrirenApi api, StreamSpirit cache) {
        this.store = store;
        this.mediaId = mediaId;
        this.api = api;
        this.cache = cache;
    }

    @Override
    public void call(rx.Subscriber<? super Stream> subscriber) {
        Stream stream = store.getStream(mediaId);

        if (stream == null && api != null && cache != null) {
            stream = api.getStream(mediaId)
                    .data.toStream();

            // The inited mark and both sync triggers run only on the server path, after the fetch
            // has succeeded.
            store.markStreamInited(mediaId);
            cache.onUserTrigger(SyncTrigger.USER_LOAD_STREAM);
            cache.triggerForStream(mediaId, SyncTrigger.USER_LOAD_STREAM);
        }

        subscriber.onNext(stream);
        subscriber.onCompleted();
    }
}
