package lorriren.util;

import android.net.Uri;

import java.util.List;

/**
 * Collects scanned URIs and emits once the count matches the number of paths. The media-store URIs
 * are appended then, so scanned URIs come first in the list.
 */
class ScanCompletion implements c.c.b_2 {
    final ScanUrisAction owner;
    final List results;
    final List pending;
    final List mediaUris;
    final c.p subscriber;

    ScanCompletion(ScanUrisAction owner,
                          List results,
                          List pending,
                          List mediaUris,
                          c.p subscriber) {
        this.owner = owner;
        this.results = results;
        this.pending = pending;
        this.mediaUris = mediaUris;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        onUriScanned((Uri) o);
    }

    public void onUriScanned(Uri pathUri) {
        results.add(pathUri);
        // Emission depends on every path scan reporting; a scan that never reports leaves the
        // subscriber waiting.
        if (results.size() == pending.size()) {
            results.addAll(mediaUris);
            subscriber.a(results);
            subscriber.f_();
        }
    }
}
