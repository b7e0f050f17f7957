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
     * The result id is suggestionId, and feedId is not carried over. A null fromUser, mediaList or
     * streamNames leaves that target field unset.
     */
    public MediaList toFeed() {
        MediaList nf = new MediaList();
        nf.id = suggestionId;
        nf.createdAt = DateFormats.parseTime(createdAt);
        nf.type = type;
        if (fromUser != null) {
            nf.fromUser = fromUser.toUser();
        }

        nf.title = title;
        nf.reason = reason;
        nf.desc = desc;

        nf.streamId = streamId;
        nf.mediaCount = mediaCount;

        if (mediaList != null) {
            nf.mediaList = new ArrayList<Media>();
            for (NStreamMedia item : mediaList) {
                Media m = null;
                // Type 2 items become stream media tied to streamId, and type 3 items become cloud
                // media. Any other type adds null, so there is still one entry per item.
                if (nf.type == 2) {
                    m = item.toStreamMedia(streamId);
                } else if (nf.type == 3) {
                    m = item.toCloudMedia();
                }
                nf.mediaList.add(m);
            }
        }

        if (streamNames != null) {
            nf.streamNames = new ArrayList<String>();
            Collections.addAll(nf.streamNames, streamNames);
        }

        return nf;
    }
}
