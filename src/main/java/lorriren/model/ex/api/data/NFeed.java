/*
 * Feed entry from the server, converted by toFeed into a MediaList whose media items depend on the
 * feed type. The nested NUser and NStreamMedia objects do their own conversion.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Media;
import lorriren.model.data.MediaList;
import lorriren.model.util.DateFormats;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("unused")
public class NFeed {

    public int type;
    public int mediaCount;
    public NUser fromUser;
    public String title;
    public String reason;
    public String desc;
    public String createdAt;
    public long streamId;
    public long suggestionId;
    public long feedId;
    public NStreamMedia[] mediaList;
    public String[] streamNames;

    /**
     * The result id is suggestionId; feedId, desc and streamId are not carried over. A null fromUser, mediaList or
     * streamNames leaves that target field unset.
     */
    public MediaList toFeed() {
        // Fields are reused with other meanings: suggestionId goes into totalCount, the parsed
        // createdAt into cursor, type into pageIndex, reason into description and mediaCount into
        // pageSize.
        MediaList nf = new MediaList();
        nf.totalCount = suggestionId;
        nf.cursor = DateFormats.parseTime(createdAt);
        nf.pageIndex = type;
        if (fromUser != null) {
            nf.owner = fromUser.toUser();
        }

        nf.title = title;
        nf.description = reason;

        nf.pageSize = mediaCount;

        if (mediaList != null) {
            nf.items = new ArrayList<Media>();
            for (NStreamMedia item : mediaList) {
                Media m = null;
                // Type 2 builds stream media tied to streamId and type 3 builds cloud media. For
                // any other type null is added, so a three-item list of type 1 gives three null
                // entries.
                if (nf.pageIndex == 2) {
                    m = item.toStreamMedia(streamId);
                } else if (nf.pageIndex == 3) {
                    m = item.toCloudMedia();
                }
                nf.items.add(m);
            }
        }

        if (streamNames != null) {
            nf.tags = new ArrayList<String>();
            Collections.addAll(nf.tags, streamNames);
        }

        return nf;
    }
}
