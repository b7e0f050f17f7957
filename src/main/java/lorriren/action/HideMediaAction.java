/*
 * Sets or clears the server-side secret flag on a set of cloud items and mirrors the change into
 * the local repository. The server's result code is emitted either way, followed by completion.
 */
package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class HideMediaAction implements Observable.OnSubscribe {
    final Collection collection;
    final LorrirenApi api;
    final boolean hidden;
    final MediaRepository db;
    HideMediaAction(Collection collection, LorrirenApi api, boolean hidden, MediaRepository db) {
        this.collection = collection;
        this.api = api;
        this.hidden = hidden;
        this.db = db;
    }
    @Override public void call(Object o) {
        Object object = collection;
        Subscriber<? super Integer> subscriber = (Subscriber) o;
        List<Long> ids = new ArrayList<>();
        // Every element must be a CloudMedia; ids keep the collection's iteration order.
        for (CloudMedia medio : (Collection<CloudMedia>) object) ids.add(medio.id);
        NResponse response = api.setMediaSecret(hidden, ids);
        // Local flags change only when the server returns code 0, so a failed call leaves the
        // database as it was.
        if (response.code == 0) db.updateCloudFlags(collection, hidden);
        subscriber.onNext(response.code);
        subscriber.onCompleted();
    }
}
