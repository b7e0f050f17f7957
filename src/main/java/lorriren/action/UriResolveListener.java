/*
 * Maps each scanned URI to its media-store item through the parent action's reader and drops URIs
 * that have no item. The remaining list is emitted once before completing.
 */
package lorriren.action;

import android.net.Uri;

import rx.functions.Action1;
import rx.Subscriber;

import lorriren.model.data.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class UriResolveListener implements Action1<List<Uri>> {
    final UriMediaAction parent;
    final Subscriber subscriber;
    UriResolveListener(UriMediaAction uriMediaAction, Subscriber subscriber) {
        this.parent = uriMediaAction;
        this.subscriber = subscriber;
    }
    @Override public void call(List<Uri> list) {
        onUrisResolved(list);
    }
    public void onUrisResolved(List<Uri> uris) {
        List<LocalMedia> list = new ArrayList<>();
        // The output keeps the scanned list's order, and an empty input yields an empty list
        // rather than an error.
        for (Uri uri : uris) {
            LocalMedia media = parent.db.getMediaByUri(uri);
            if (media != null) list.add(media);
        }
        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
