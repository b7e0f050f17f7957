package lorriren.action;

import c.h_2;

import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;

import java.util.Collections;
import java.util.List;

final class SortedItemsAction implements h_2 {
    final MediaRepository model;

    SortedItemsAction(MediaRepository model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super List<MosaicSection>> subscriber) {
        List<Media> items = model.getHiddenMedia();
        // Same steps as the other section lists but over getHiddenMedia. The returned list is
        // sorted in place rather than copied first.
        Collections.sort(items, MediaComparators.mediaDateComparator);
        List<MosaicSection> sections = SectionPartitioners.labeledDaySections.a(items);
        subscriber.a(sections);
        subscriber.f_();
    }
}
