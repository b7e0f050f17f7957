/*
 * Cuts an already ordered media list into MosaicSections, one for each run of neighbouring items
 * that TimeFormatter.isSameDay puts on the same day, each headed by a DateHeader with no second
 * header.
 */
package lorriren.util.grouping;

import lorriren.model.data.Media;
import lorriren.ui.section.DateHeader;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

final class DayPartitioner implements rx.functions.Func1<List<? extends Media>, List<MosaicSection>> {
    @Override public List<MosaicSection> call(List<? extends Media> mediaList) {
        List<List<Media>> groups = new ArrayList<>(mediaList.size());
        List<Media> group = null;
        long lastTime = 0;
        for (Media media : mediaList) {
            // Only neighbours are compared and nothing is sorted, so two same-day items separated
            // by another day's item end up in different sections; the first item is tested against
            // a lastTime of 0.
            if (TimeFormatter.isSameDay(media.generatedAt, lastTime)) {
                if (group == null) {
                    group = new ArrayList<>();
                    groups.add(group);
                }
                group.add(media);
            } else {
                group = new ArrayList<>();
                group.add(media);
                groups.add(group);
            }
            lastTime = media.generatedAt;
        }
        List<MosaicSection> sections = new ArrayList<>(groups.size());
        for (List<Media> mediaGroup : groups) {
            // The header gets the first item's own timestamp, not the start of its day as in
            // DayGrouper.
            MosaicSection section = new MosaicSection(
                    mediaGroup,
                    new DateHeader(mediaGroup.get(0).generatedAt),
                    null
            );
            sections.add(section);
        }
        return sections;
    }
}
