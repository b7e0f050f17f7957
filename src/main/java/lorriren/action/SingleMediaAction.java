/*
 * Looks up one media-store item by URI and emits it as a list, then completes. The list has one
 * element when the item is found and is empty when getMediaByUri returns null.
 */
package lorriren.action;

import android.net.Uri;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

final class SingleMediaAction implements Observable.OnSubscribe {
    final MediaStoreReader db;
    final Uri uri;
    SingleMediaAction(MediaStoreReader db, Uri uri) {
        this.db = db;
        this.uri = uri;
    }
    @Override public void call(Object obj) {
        Subscriber<? super List<Media>> subscriber = (Subscriber) obj;
        List<Media> info = new ArrayList<>();
        LocalMedia media = db.getMediaByUri(uri);
        if (media != null) info.add(media);
        subscriber.onNext(info);
        subscriber.onCompleted();
    }
}
