/*
 * For each tag, finds media through the parent mapper's repository with findMediaByKey on the tag
 * id and 50, and pairs the tag and its media into a MediaRef. All refs are then emitted as one
 * SectionList built from those groups.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.data.Tag;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;

import java.util.ArrayList;
import java.util.List;

class TagItemsAction implements OnSubscribe {

    final List<Tag> tags;
    final TagToItemMapper parent;

    TagItemsAction(TagToItemMapper parent, List<Tag> tags) {
        this.parent = parent;
        this.tags = tags;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super SectionList<MediaRef>> subscriber) {
        List<MediaRef> items = new ArrayList<>();
        // One MediaRef is made per tag, in input order; an empty tag list gives fromGroups an
        // empty list.
        for (Tag tag : tags) {
            items.add(MediaRef.of(tag, parent.model.findMediaByKey(tag.id, 50)));
        }
        subscriber.onNext(SectionList.fromGroups(items));
        subscriber.onCompleted();
    }
}
