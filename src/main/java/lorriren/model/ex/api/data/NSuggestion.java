/*
 * Suggestion record from the API that toFeed repackages as a MediaList, reusing the list's paging
 * fields to hold suggestion data. Media pass through NStreamMedia.toCloudMedia, and stream names
 * become tags.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.MediaList;
import lorriren.model.util.DateFormats;

import java.util.ArrayList;
import java.util.Collections;

public class NSuggestion {

    public long suggestionId;
    public String title;
    public String createdAt;
    public String reason;
    public NStreamMedia[] mediaList;
    public int mediaCount;
    public String[] streamNames;

    public MediaList toFeed() {
        MediaList feed = new MediaList();
        // totalCount holds the suggestion id, cursor holds the parsed creation time, and pageSize
        // holds the media count.
        feed.totalCount = suggestionId;
        feed.cursor = DateFormats.parseTime(createdAt);
        feed.pageIndex = 3;
        feed.description = reason;
        feed.title = title;
        feed.pageSize = mediaCount;
        // A null media array leaves items unset rather than empty; the same holds for tags below.
        if (mediaList != null) {
            feed.items = new ArrayList<>();
            for (NStreamMedia media : mediaList) {
                feed.items.add(media.toCloudMedia());
            }
        }

        if (streamNames != null) {
            feed.tags = new ArrayList<>();
            Collections.addAll(feed.tags, streamNames);
        }

        return feed;
    }
}
