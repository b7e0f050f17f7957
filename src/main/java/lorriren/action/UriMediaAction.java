/*
 * Scans the given URIs with the media scanner. Once scanUris emits, UriResolveListener turns the
 * resulting URIs into LocalMedia using this action's MediaStoreReader.
 */
package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.util.MediaScanner;

import java.util.List;

final class UriMediaAction implements Observable.OnSubscribe {
    final List uris;
    final MediaStoreReader db;
    UriMediaAction(List uris, MediaStoreReader db) {
        this.uris = uris;
        this.db = db;
    }
    @Override public void call(Object o) {
        Subscriber<? super List<LocalMedia>> subscriber = (Subscriber) o;
        MediaScanner.scanUris(App.getInstance(), uris).subscribe(new UriResolveListener(this, subscriber));
    }
}
