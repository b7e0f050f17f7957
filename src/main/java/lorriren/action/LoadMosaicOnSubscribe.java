/*
 * Reads an album's media page from the store in the given mode and groups it into mosaic sections.
 * Mode 1 uses stream sections, any other mode uses labeled day sections, and the section list is
 * emitted once.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.data.MediaItem;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.SectionPartitioners;

import java.util.ArrayList;
import java.util.List;

final class LoadMosaicOnSubscribe implements OnSubscribe<List<MosaicSection>> {
    final StreamManager store;
    final long albumId;
    final int mode;

    LoadMosaicOnSubscribe(StreamManager store, long albumId, int mode) {
        this.store = store;
        this.albumId = albumId;
        this.mode = mode;
    }

    @Override
    public void call(rx.Subscriber<? super List<MosaicSection>> subscriber) {
        List<MediaItem> data = store.getStreamMediaPage(albumId, mode);
        // The partitioner receives its own ArrayList copy, so it never works on the list object
        // the store returned.
        List<MediaItem> data2 = new ArrayList<MediaItem>(data.size());
        data2.addAll(data);

        List<MosaicSection> page;
        // mode has two roles: it is the page sort passed to the store, and it picks the
        // partitioner here.
        if (mode == 1) {
            page = SectionPartitioners.streamSections.call(data2);
        } else {
            page = SectionPartitioners.labeledDaySections.call(data2);
        }
        subscriber.onNext(page);
        subscriber.onCompleted();
    }
}
