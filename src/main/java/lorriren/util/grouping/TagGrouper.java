/*
 * Sorts tag references into up to five labelled sections by item.type: 2 for locations, 1 for
 * categories, 3 for apps, 4 for entities and 5 for faces, emitted in that fixed order with
 * string-resource labels. Only the location and entity sections are reordered newest first by
 * tagDateComparator; the other three keep the order they had in unsorted.
 */
package lorriren.util.grouping;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.MediaRef;
import lorriren.ui.select.StringResLabel;
import lorriren.ui.section.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TagGrouper implements rx.functions.Func1<List<MediaRef>, List<Section<MediaRef>>> {
    @Override public List<Section<MediaRef>> call(List<MediaRef> unsorted) {
        List<Section<MediaRef>> sectionList = new ArrayList<>();
        List<MediaRef> locations = new ArrayList<>();
        List<MediaRef> categories = new ArrayList<>();
        List<MediaRef> apps = new ArrayList<>();
        List<MediaRef> entities = new ArrayList<>();
        List<MediaRef> faces = new ArrayList<>();

        // An item whose type is outside 1 to 5 matches no branch and so appears in no section.
        for (MediaRef item : unsorted) {
            if (item.item.type == 2) {
                locations.add(item);
            } else if (item.item.type == 1) {
                categories.add(item);
            } else if (item.item.type == 3) {
                apps.add(item);
            } else if (item.item.type == 4) {
                entities.add(item);
            } else if (item.item.type == 5) {
                faces.add(item);
            }
        }

        // An empty bucket adds no section, so the result may hold fewer than five sections, or
        // none at all.
        if (locations.size() > 0) {
            Collections.sort(locations, TagComparators.tagDateComparator);
            sectionList.add(new Section<>(locations,
                    new StringResLabel(R.string.tag_type_location)));
        }
        if (categories.size() > 0) {
            sectionList.add(new Section<>(categories,
                    new StringResLabel(R.string.tag_type_category)));
        }
        if (apps.size() > 0) {
            sectionList.add(new Section<>(apps,
                    new StringResLabel(R.string.tag_type_app)));
        }
        if (entities.size() > 0) {
            Collections.sort(entities, TagComparators.tagDateComparator);
            sectionList.add(new Section<>(entities,
                    new StringResLabel(R.string.tag_type_entity)));
        }
        if (faces.size() > 0) {
            sectionList.add(new Section<>(faces,
                    new StringResLabel(R.string.tag_type_face)));
        }
        return sectionList;
    }
}
