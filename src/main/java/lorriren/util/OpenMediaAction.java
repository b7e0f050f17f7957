/*
 * Observable source for openMedia. On subscription it resolves the media's Uri and emits either
 * that Uri followed by completion or a ClientException.noPreview() error. It runs on whichever
 * thread subscribes, which openMedia sets to io.
 */
package lorriren.util;

import android.content.Context;
import android.net.Uri;

import lorriren.model.error.ClientException;
import lorriren.model.data.Media;

final class OpenMediaAction implements rx.Observable.OnSubscribe {
    final Context context;
    final Media media;

    OpenMediaAction(Context context, Media media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public void call(Object o) {
        emitUri((rx.Subscriber) o);
    }

    public void emitUri(rx.Subscriber<? super Uri> subscriber) {
        Uri uri = MediaOpener.resolveMediaUri(context, media);
        if (uri != null) {
            subscriber.onNext(uri);
            subscriber.onCompleted();
        } else {
            subscriber.onError(ClientException.noPreview());
        }
    }
}
