/*
 * Holds one titled group of media for the mosaic, with an optional subtitle and timestamp, and
 * converts to and from the generic Section type.
 */
package lorriren.ui.widget.mosaic;

import lorriren.model.data.Media;
import lorriren.ui.section.Header;
import lorriren.ui.section.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MosaicSection {
    public final List<Media> media;
    public final Header title;
    public final Header subtitle;
    public long timestamp;

    public MosaicSection(List<? extends Media> media, Header title) {
        // Null media becomes an immutable empty list; otherwise the list is copied, so later
        // changes to the caller's list do not reach the section.
        if (media == null) {
            this.media = Collections.emptyList();
        } else {
            this.media = new ArrayList<>(media);
        }
        this.title = title;
        this.subtitle = null;
        this.timestamp = 0;
    }

    public MosaicSection(List<? extends Media> media, Header title, Header subtitle) {
        if (media == null) {
            this.media = Collections.emptyList();
        } else {
            this.media = new ArrayList<>(media);
        }
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = 0;
    }

    public MosaicSection(List<? extends Media> media, Header title, Header subtitle, long timestamp) {
        if (media == null) {
            this.media = Collections.emptyList();
        } else {
            this.media = new ArrayList<>(media);
        }
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
    }

    /**
     * Copies the group's items into a new list; no timestamp is passed, so the result's timestamp
     * is 0.
     */
    public static MosaicSection fromGroup(Section<? extends Media> group) {
        List<Media> media = new ArrayList<>(group.items.size());
        for (Media m : group.items) {
            media.add(m);
        }
        return new MosaicSection(media, group.header, group.subHeader);
    }

    public static Section<Media> toGroup(MosaicSection section) {
        // The section's timestamp is not carried over to the Section.
        return new Section<>(section.media, section.title, section.subtitle);
    }
}
