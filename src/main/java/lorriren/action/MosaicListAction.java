/*
 * Builds day-labeled mosaic sections from date-sorted media. When mineOnly is true the source is
 * getAllMedia, otherwise getMediaList. The chosen list is copied, sorted with mediaDateComparator,
 * split by labeledDaySections and emitted once.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MosaicListAction implements OnSubscribe {
    final boolean mineOnly;
    final MediaRepository model;

    MosaicListAction(boolean mineOnly, MediaRepository model) {
        this.mineOnly = mineOnly;
        this.model = model;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super List<MosaicSection>> subscriber) {
        // Copying into a new ArrayList means the sort below reorders only this copy, not the list
        // the repository returned.
        List<Media> items = mineOnly
                ? new ArrayList<Media>(model.getAllMedia())
                : new ArrayList<Media>(model.getMediaList());
        Collections.sort(items, MediaComparators.mediaDateComparator);
        List<MosaicSection> sections = SectionPartitioners.labeledDaySections.call(items);
        subscriber.onNext(sections);
        subscriber.onCompleted();
    }
}
