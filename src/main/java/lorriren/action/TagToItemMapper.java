package lorriren.action;

import lorriren.model.MediaRepository;
import lorriren.model.data.Tag;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;

import java.util.List;

final class TagToItemMapper implements c.c.g<List<Tag>, c.a_2<SectionList<MediaRef>>> {

    final MediaRepository model;

    TagToItemMapper(MediaRepository model) {
        this.model = model;
    }

    @Override
    public c.a_2<SectionList<MediaRef>> a(List<Tag> tags) {
        // A new TagItemsAction is made on each call, capturing this mapper for its model.
        return c.a_2.a(new TagItemsAction(this, tags)).b(c.g.n.b());
    }
}
