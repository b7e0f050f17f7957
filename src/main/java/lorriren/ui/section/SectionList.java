/*
 * Flat list of items together with their grouped sections, built from media by day or from media
 * refs by tag, with lookup of a section by its header text.
 */
package lorriren.ui.section;

import android.support.annotation.NonNull;

import lorriren.model.data.Media;
import lorriren.ui.select.MediaRef;
import lorriren.util.grouping.DayGrouping;
import lorriren.util.grouping.TagGrouping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SectionList<ItemType> {
    public final List<ItemType> items;
    public final List<Section<ItemType>> sections;
    private Map<String, Section<ItemType>> sectionIndex;

    public static SectionList<Media> fromMedia(List<Media> media) {
        return new SectionList<>(media, DayGrouping.dayGroups.call(media));
    }

    public static SectionList<MediaRef> fromGroups(List<MediaRef> traces) {
        return new SectionList<>(traces, TagGrouping.tagGroups.call(traces));
    }

    public static SectionList<Media> empty() {
        return new SectionList<>(new ArrayList<Media>(), new ArrayList<Section<Media>>());
    }

    /**
     * Builds the header-text index on the first call and reuses it afterwards, so sections added
     * later are not found. With duplicate header texts the last section wins, and an unknown key
     * returns null; every section needs a non-null header.
     */
    public Section<ItemType> getSection(String key) {
        if (sectionIndex == null) {
            sectionIndex = new HashMap<>();
            for (Section<ItemType> section : sections) {
                sectionIndex.put(section.header.getText(), section);
            }
        }
        return sectionIndex.get(key);
    }

    public SectionList(@NonNull List<ItemType> items, @NonNull List<Section<ItemType>> sections) {
        this.items = new ArrayList<>(items);
        this.sections = sections;
    }
}
