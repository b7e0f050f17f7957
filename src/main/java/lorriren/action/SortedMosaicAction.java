/*
 * Lists the local items in one directory, orders them by date and partitions them into day
 * sections for a mosaic view, emitting the sections once.
 */
package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;

import java.util.Collections;
import java.util.List;

final class SortedMosaicAction implements Observable.OnSubscribe {
    final MediaStoreReader db;
    final String key;
    SortedMosaicAction(MediaStoreReader db, String key) {
        this.db = db;
        this.key = key;
    }
    @Override
    public void call(Object o) {
        Subscriber<? super List<MosaicSection>> subscriber = (Subscriber) o;
        List<LocalMedia> localMediaList = db.listInDirectory(key);
        // Unlike SortedMediaAction, this sorts the list returned by listInDirectory in place, so
        // daySections receives it already in date order.
        Collections.sort(localMediaList, MediaComparators.mediaDateComparator);
        subscriber.onNext(SectionPartitioners.daySections.call(localMediaList));
        subscriber.onCompleted();
    }
}
