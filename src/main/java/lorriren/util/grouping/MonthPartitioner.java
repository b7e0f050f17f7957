/*
 * Turns an ordered media list into MonthGroups, one for each run of same-year months, and each
 * MonthGroup holds one MosaicSection per month with a MonthHeader. A first pass groups
 * neighbouring items by year and month using Time. A second pass thins any month that has more
 * than sectionLimit items and files its section under a CountHeader for its year. The time and
 * lastTime objects carry state from the first pass into the second.
 */
package lorriren.util.grouping;

import android.text.format.Time;
import android.util.SparseArray;

import lorriren.model.data.Media;
import lorriren.ui.section.CountHeader;
import lorriren.ui.section.MonthHeader;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.month.MonthGroup;

import java.util.ArrayList;
import java.util.List;

final class MonthPartitioner implements rx.functions.Func1<List<? extends Media>, List<MonthGroup>> {
    /**
     * In the proportional case a thinned month keeps exactly this many items, but if more than 28
     * days hold media, one item per day is kept instead, which gives 29 to 31.
     */
    final int sectionLimit = 28;

    @Override public List<MonthGroup> call(List<? extends Media> mediaList) {
        List<List<Media>> groups = new ArrayList<>(mediaList.size());
        Time time = new Time();
        Time lastTime = new Time();
        List<Media> group = null;
        for (Media media : mediaList) {
            time.set(media.generatedAt);
            if (time.year == lastTime.year && time.month == lastTime.month) {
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

        List<MonthGroup> sections = new ArrayList<>();
        List<MosaicSection> sectionsOfYear = null;

        for (List<Media> mediaGroup : groups) {
            List<Media> daysOfMonth = new ArrayList<>();
            // A month with too many items is thinned out to at most sectionLimit, spread over its days.
            if (mediaGroup.size() > sectionLimit) {
                List<Media> daySelected = new ArrayList<>();
                SparseArray<List<Media>> dayMedia = new SparseArray<>();

                Time timeOfMonth = new Time();
                for (Media media : mediaGroup) {
                    timeOfMonth.set(media.generatedAt);
                    int dayOfMonth = timeOfMonth.monthDay - 1;
                    if (dayMedia.get(dayOfMonth) == null) {
                        dayMedia.put(dayOfMonth, new ArrayList<Media>());
                    }
                    // This get always finds the list that was just put, so daysOfMonth stays
                    // empty; it is only returned for days without media in the lookups below,
                    // whose keys run 0 to 30 because monthDay starts at 1.
                    dayMedia.get(dayOfMonth, daysOfMonth).add(media);
                }
                int photoCount = 0;
                for (int i = 0; i < 31; i++) {
                    photoCount = dayMedia.get(i, daysOfMonth).size() > 0 ? photoCount + 1 : photoCount;
                }
                // photoCount counts days that hold media, not items; in this branch the days stay
                // in ascending order, unlike in the other branch.
                if (photoCount > sectionLimit) {
                    for (int i = 0; i < 31; i++) {
                        List<Media> mediaOfTheDay = dayMedia.get(i, daysOfMonth);
                        if (mediaOfTheDay.size() > 0) {
                            daySelected.add(mediaOfTheDay.get(0));
                        }
                    }
                    mediaGroup = daySelected;
                } else {
                    // Every day keeps at least one item, so the remaining quota is sectionLimit
                    // minus the day count, shared among the items beyond each day's first.
                    int photoCountLeft = mediaGroup.size() - photoCount;
                    int photoCountLimitLeft = sectionLimit - photoCount;
                    int[] photoCountArr = new int[31];
                    for (int i = 0; i < 31; i++) {
                        if (dayMedia.get(i, daysOfMonth).size() == 0) {
                            photoCountArr[i] = 0;
                        } else {
                            // A day gets a rounded share of the remaining quota in proportion to
                            // its extra items, then both totals shrink, so the last day with
                            // extras takes exactly what is left. Example: a day with 20 items and
                            // a later day with 10 give 28 extras and a quota of 26; the first gets
                            // round(19/28*26)=18 and keeps 19, leaving 9 extras and a quota of 8;
                            // the second gets round(9/9*8)=8 and keeps 9, for 28 in all. Later
                            // days compute 0/0f, and Math.round(NaN) is 0.
                            int leftCount = Math.round(((dayMedia.get(i, daysOfMonth).size() - 1) / (float) (photoCountLeft)) * photoCountLimitLeft);
                            photoCountArr[i] = leftCount + 1;
                            photoCountLeft -= dayMedia.get(i, daysOfMonth).size() - 1;
                            photoCountLimitLeft -= leftCount;
                        }
                    }
                    for (int i = 0; i < 31; i++) {
                        if (photoCountArr[i] > 0) {
                            // Each day contributes its first items in input order, and inserting
                            // at index 0 puts later days in front, so the result runs from the
                            // month's latest day back to its first.
                            daySelected.addAll(0, (dayMedia.get(i, daysOfMonth).subList(0, photoCountArr[i])));
                        }
                    }
                    mediaGroup = daySelected;
                }
            }
            // time.month is zero-based, hence the +1 passed to MonthHeader.
            time.set(mediaGroup.get(0).generatedAt);
            MosaicSection section = new MosaicSection(
                    mediaGroup,
                    new MonthHeader(time.month + 1),
                    null
            );

            // For the first month, lastTime still holds the last item of the first pass, and
            // either branch opens a new year group. Later months compare against the previous
            // month's first item, and sectionsOfYear, already placed inside its MonthGroup,
            // collects each same-year section.
            if (time.year == lastTime.year) {
                if (sectionsOfYear == null) {
                    sectionsOfYear = new ArrayList<>();
                    CountHeader yearHeader = new CountHeader(time.year);
                    MonthGroup monthGroup = new MonthGroup(sectionsOfYear, yearHeader, null);
                    sections.add(monthGroup);
                }
                sectionsOfYear.add(section);
            } else {
                sectionsOfYear = new ArrayList<>();
                CountHeader yearHeader = new CountHeader(time.year);
                MonthGroup monthGroup = new MonthGroup(sectionsOfYear, yearHeader, null);
                sections.add(monthGroup);
                sectionsOfYear.add(section);
            }
            time.set(time.monthDay, time.month, time.year);
            time.normalize(false);
            lastTime.set(mediaGroup.get(0).generatedAt);
        }
        return sections;
    }
}
