/*
 * Splits a media list into MosaicSections headed by the source user's display name and a date,
 * starting a new section whenever the day or the source changes between neighbours. A MediaItem
 * supplies its dateAdded as source and its sortTime as time, while any other Media is given the
 * current user's id and the current clock. The user id comes from the UserSettings bean
 * "app_state", and names come from the cache of the MediaStore2 bean "user_dao".
 */
package lorriren.util.grouping;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.User;
import lorriren.ui.section.DateHeader;
import lorriren.ui.section.SourceHeader;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

final class StreamPartitioner implements rx.functions.Func1<List<? extends Media>, List<MosaicSection>> {

    @Override public List<MosaicSection> call(List<? extends Media> mediaList) {
        MediaStore2 mediaStore = (MediaStore2) App.getInstance().findBean("user_dao");
        UserSettings userSettings = (UserSettings) App.getInstance().findBean("app_state");

        // This stays 0 when no UserSettings bean is found, so media that are not MediaItems then
        // count as coming from source 0.
        long currentUserId = 0;
        if (userSettings != null) {
            currentUserId = userSettings.getUid();
        }

        List<List<Media>> groups = new ArrayList<>(mediaList.size());
        List<Media> group = null;
        long lastTime = 0;
        long lastSource = 0;

        for (Media media : mediaList) {
            long source;
            long time;
            if (media instanceof MediaItem) {
                source = ((MediaItem) media).dateAdded;
                time = ((MediaItem) media).sortTime;
            } else {
                source = currentUserId;
                time = System.currentTimeMillis();
            }

            // Both the day and the source must match the previous item. For example, two
            // MediaItems from source 7 on the same day share a section, and a following plain
            // Media opens a new one unless the current user is 7 and that day is today.
            if (TimeFormatter.isSameDay(time, lastTime) && source == lastSource) {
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
            lastTime = time;
            lastSource = source;
        }
        List<MosaicSection> sections = new ArrayList<>(groups.size());
        for (List<Media> mediaGroup : groups) {
            Media m = mediaGroup.get(0);

            long source;
            long time;
            if (m instanceof MediaItem) {
                time = ((MediaItem) m).sortTime;
                source = ((MediaItem) m).dateAdded;
            } else {
                source = currentUserId;
                time = System.currentTimeMillis();
            }
            // A source missing from the cache gives an empty name instead of failing.
            User sourceUser = mediaStore.getFromCache(source);
            String sourceUserName = sourceUser == null ? "" : sourceUser.getDisplayName();
            MosaicSection section = new MosaicSection(
                    mediaGroup,
                    new SourceHeader(sourceUserName),
                    new DateHeader(time)
            );
            sections.add(section);
        }
        return sections;
    }
}
