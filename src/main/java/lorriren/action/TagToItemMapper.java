/*
 * Maps a tag list to an Observable that runs TagItemsAction on the io scheduler, and shares its
 * repository with that action through the parent reference.
 */
package lorriren.action;

import lorriren.model.MediaRepository;
import lorriren.model.data.Tag;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;

import java.util.List;

final class TagToItemMapper implements rx.functions.Func1<List<Tag>, rx.Observable<SectionList<MediaRef>>> {

    final MediaRepository model;

    TagToItemMapper(MediaRepository model) {
        this.model = model;
    }

    @Override
    public rx.Observable<SectionList<MediaRef>> call(List<Tag> tags) {
        // Nothing runs until subscription, and subscribeOn moves the repository lookups onto an io
        // thread.
        return rx.Observable.create(new TagItemsAction(this, tags)).subscribeOn(rx.schedulers.Schedulers.io());
    }
}
