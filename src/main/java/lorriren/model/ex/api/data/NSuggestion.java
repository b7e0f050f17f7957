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
        feed.id = suggestionId;
        feed.createdAt = DateFormats.parseTime(createdAt);
        feed.type = 3;
        feed.reason = reason;
        feed.title = title;
        feed.mediaCount = mediaCount;
        if (mediaList != null) {
            feed.mediaList = new ArrayList<>();
            for (NStreamMedia media : mediaList) {
                feed.mediaList.add(media.toCloudMedia());
            }
        }

        if (streamNames != null) {
            feed.streamNames = new ArrayList<>();
            Collections.addAll(feed.streamNames, streamNames);
        }

        return feed;
    }
}
