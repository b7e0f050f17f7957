/*
 * Splits a media list into one Section per calendar day, newest day first, each with a midnight
 * DateHeader and a LocationHeader built from that day's items. The list is first put in descending
 * generatedAt order through ListCache with mediaDateComparator, so items from the same day sit
 * next to each other before the single grouping pass.
 */
package lorriren.util.grouping;

import android.text.format.Time;

import lorriren.app.ListCache;
import lorriren.model.data.Media;
import lorriren.ui.section.DateHeader;
import lorriren.ui.section.LocationHeader;
import lorriren.ui.section.Section;

import java.util.ArrayList;
import java.util.List;

final class DayGrouper implements rx.functions.Func1<List<Media>, List<Section<Media>>> {
    @Override public List<Section<Media>> call(List<Media> mediaList) {
        mediaList = ListCache.getInstance().sortedCopy(mediaList, MediaComparators.mediaDateComparator);
        List<List<Media>> groups = new ArrayList<>(mediaList.size());
        Time time = new Time();
        Time lastTime = new Time();
        List<Media> group = null;
        for (Media media : mediaList) {
            time.set(media.generatedAt);
            // Days are matched by year plus yearDay, so the last day of one year and the first day
            // of the next never join; if the first item matches the initial fields of lastTime,
            // group is still null, and this branch opens the first group.
            if (time.year == lastTime.year && time.yearDay == lastTime.yearDay) {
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
            lastTime.set(media.generatedAt);
        }

        List<Section<Media>> sections = new ArrayList<>(groups.size());
        for (List<Media> mediaGroup : groups) {
            time.set(mediaGroup.get(0).generatedAt);
            // Resetting to monthDay, month and year drops the time of day, so DateHeader receives
            // that day's local midnight in milliseconds.
            time.set(time.monthDay, time.month, time.year);
            time.normalize(false);
            Section<Media> section = new Section<Media>(
                    mediaGroup,
                    new DateHeader(time.toMillis(true)),
                    new LocationHeader(mediaGroup, ", ", " ")
            );
            sections.add(section);
        }
        return sections;
    }
}
