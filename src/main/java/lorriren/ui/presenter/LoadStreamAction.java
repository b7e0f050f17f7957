package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

class LoadStreamAction implements h_2 {
    final MediaPickPresenter owner;
    final String key;

    LoadStreamAction(MediaPickPresenter owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void call(Object o) {
        loadStream((c.p) o);
    }

    public void loadStream(c.p<? super StreamHolder> subscriber) {
        Stream stream = owner.api.getStreamByKey(key).data.toStream();
        // Set before the local insert, so the presenter keeps the id even if insertStream throws.
        owner.streamId = stream.id;
        owner.streamDao.insertStream(stream);
        subscriber.a(new StreamHolder(stream, stream.coverMedias));
        subscriber.f_();
    }
}
