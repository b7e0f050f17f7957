package lorriren.action;

import c.h_2;

import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;

import java.util.Collections;
import java.util.List;

final class SortedGroupsAction implements h_2 {
    final MediaRepository model;

    SortedGroupsAction(MediaRepository model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super List<MosaicSection>> subscriber) {
        List<Media> items = model.getMediaList();
        // Sorts the list from getMediaList in place. If the model hands out its own list, that
        // list's order changes too.
        Collections.sort(items, MediaComparators.mediaDateComparator);
        List<MosaicSection> sections = SectionPartitioners.labeledDaySections.a(items);
        subscriber.a(sections);
        subscriber.f_();
    }
}
