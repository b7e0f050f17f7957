/*
 * Loads every media item from the library repository, sorts the items by date with
 * MediaComparators.mediaDateComparator, and emits the sorted list. Timing is logged along the way.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.util.grouping.MediaComparators;

import solid.e.Logger;
import solid.e.TimeLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LoadLibMediaListOnSubscribe implements OnSubscribe<List<Media>> {
    final MediaRepository library;

    LoadLibMediaListOnSubscribe(MediaRepository library) {
        this.library = library;
    }

    @Override
    public void call(rx.Subscriber<? super List<Media>> subscriber) {
        // Logs the milliseconds since App's recorded start time. The timer pair that follows wraps
        // only the repository read, not the sort.
        Logger.info("TimeLogger", "loadLibPublicMediaList: " + (System.currentTimeMillis() - App.getInstance().startTime));
        TimeLogger.startTimer("loadLibPublicMediaList");
        // The sort reorders this new ArrayList, so the list object returned by getMediaList keeps
        // its own order.
        List<Media> mediaList = new ArrayList<Media>(library.getMediaList());
        TimeLogger.stopTimer("loadLibPublicMediaList");
        Collections.sort(mediaList, MediaComparators.mediaDateComparator);
        subscriber.onNext(mediaList);
        subscriber.onCompleted();
    }
}
