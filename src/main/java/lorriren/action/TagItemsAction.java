package lorriren.action;

import c.h_2;

import lorriren.model.data.Tag;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;

import java.util.ArrayList;
import java.util.List;

class TagItemsAction implements h_2 {

    final List<Tag> tags;
    final TagToItemMapper parent;

    TagItemsAction(TagToItemMapper parent, List<Tag> tags) {
        this.parent = parent;
        this.tags = tags;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super SectionList<MediaRef>> subscriber) {
        List<MediaRef> items = new ArrayList<>();
        // One MediaRef is made per tag, in tag order. An empty tag list still reaches
        // SectionList.fromGroups, as an empty list.
        for (Tag tag : tags) {
            items.add(MediaRef.of(tag, parent.model.findMediaByKey(tag.id, 50)));
        }
        subscriber.a(SectionList.fromGroups(items));
        subscriber.f_();
    }
}
