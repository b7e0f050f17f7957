/*
 * Creates a stream on the server from the given key, records its id in the presenter, stores it
 * locally and emits it with its cover media.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

class LoadStreamAction implements Observable.OnSubscribe {
    final MediaPickPresenter owner;
    final String key;

    LoadStreamAction(MediaPickPresenter owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void call(Object o) {
        loadStream((rx.Subscriber) o);
    }

    public void loadStream(rx.Subscriber<? super StreamHolder> subscriber) {
        Stream stream = owner.api.createStream(key).data.toStream();
        // shareMedia, addMediaToStream and the close methods read this id; until this runs it
        // stays 0.
        owner.streamId = stream.id;
        owner.streamDao.insertStream(stream);
        subscriber.onNext(new StreamHolder(stream, stream.coverMedias));
        subscriber.onCompleted();
    }
}
