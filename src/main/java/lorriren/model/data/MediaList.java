/*
 * One page of a media listing with paging data, display text, owner and tags.
 */
package lorriren.model.data;

import java.util.Collections;
import java.util.List;

public class MediaList {
    public int pageSize;
    public int pageIndex;
    public long cursor;
    public long totalCount;
    public List<Media> items;

    public String coverUrl;
    public String title;
    public String description;

    public User owner;
    public long updateTime;
    /**
     * The default list is immutable, so assign a new list rather than adding to it.
     */
    public List<String> tags = Collections.emptyList();

    public MediaList() {
    }

    /**
     * True once items holds at least pageSize entries: with pageSize 20, 20 items is complete and
     * 19 is not; a null list never is.
     */
    public boolean isComplete(){
        return items != null && items.size() >= pageSize;
    }
}
