/*
 * Makes the same neighbour-by-neighbour day split as DayPartitioner, but gives each MosaicSection
 * a LocationHeader built from its items, in addition to the DateHeader of its first item.
 * TimeLogger times the grouping pass under "partitions" and the section-building pass under
 * "sections". Each startTimer is matched with a stopTimer of the same name, so renaming only one
 * side of a pair breaks the match.
 */
package lorriren.util.grouping;

import lorriren.model.data.Media;
import lorriren.ui.section.DateHeader;
import lorriren.ui.section.LocationHeader;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import solid.e.TimeLogger;

final class LabeledDayPartitioner implements rx.functions.Func1<List<? extends Media>, List<MosaicSection>> {

    @Override public List<MosaicSection> call(List<? extends Media> mediaList) {
        TimeLogger.startTimer("partitions");
        List<List<Media>> groups = new ArrayList<>(mediaList.size());
        List<Media> group = null;
        long lastTime = 0;
        for (Media media : mediaList) {
            // Input order decides the groups, an empty list yields no sections, and the first item
            // is tested against a lastTime of 0.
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
        TimeLogger.stopTimer("partitions");

        TimeLogger.startTimer("sections");
        List<MosaicSection> sections = new ArrayList<>(groups.size());
        for (List<Media> mediaGroup : groups) {
            MosaicSection section = new MosaicSection(
                    mediaGroup,
                    new DateHeader(mediaGroup.get(0).generatedAt),
                    new LocationHeader(mediaGroup, ", ", " ")
            );
            sections.add(section);
        }
        TimeLogger.stopTimer("sections");
        return sections;
    }

}
