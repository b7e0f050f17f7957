/*
 * Emits the repository's hidden media as day-labeled mosaic sections. The list is sorted by date
 * with mediaDateComparator before it is partitioned.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;

import java.util.Collections;
import java.util.List;

final class SortedItemsAction implements OnSubscribe {
    final MediaRepository model;

    SortedItemsAction(MediaRepository model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super List<MosaicSection>> subscriber) {
        // This list is not copied, so the sort reorders whatever list getHiddenMedia returns; if
        // the repository shares that list, other readers also see the new order.
        List<Media> items = (List<Media>) model.getHiddenMedia();
        Collections.sort(items, MediaComparators.mediaDateComparator);
        List<MosaicSection> sections = SectionPartitioners.labeledDaySections.call(items);
        subscriber.onNext(sections);
        subscriber.onCompleted();
    }
}
