/*
 * Collects the per-path scan results of one ScanUrisAction run. All instances from that run share
 * results and pending, so the list is emitted once results reaches the number of scanned paths,
 * with the media-authority Uris appended after the scanned ones.
 */
package lorriren.util;

import android.net.Uri;

import java.util.List;

class ScanCompletion implements rx.functions.Action1 {
    final ScanUrisAction owner;
    final List results;
    final List pending;
    final List mediaUris;
    final rx.Subscriber subscriber;

    ScanCompletion(ScanUrisAction owner,
                          List results,
                          List pending,
                          List mediaUris,
                          rx.Subscriber subscriber) {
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

    /**
     * With two paths and one media Uri, the first scan gives size 1 of 2 and nothing is emitted.
     * The second gives 2 of 2, so the media Uri is added and a three-item list is emitted and
     * completed.
     */
    public void onUriScanned(Uri pathUri) {
        results.add(pathUri);
        if (results.size() == pending.size()) {
            results.addAll(mediaUris);
            subscriber.onNext(results);
            subscriber.onCompleted();
        }
    }
}
