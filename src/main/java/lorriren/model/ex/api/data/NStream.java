/*
 * Stream record from the server, converted by toStream into a Stream with parsed times and cover
 * media. getMediaIdList turns the media array into CloudMedia.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Stream;
import lorriren.model.util.DateFormats;

@SuppressWarnings("unused")
public final class NStream {

    public long id;
    public int type;
    public String name;
    public String toTime;
    public String fromTime;
    public String orderedBy;
    public long owner;
    public long[] members;

    public NMediaItem[] mediaList;

    public NJsonObjectString[] lastActivities;
    public boolean favorite;
    public boolean pin;

    public int mediaCount;
    public boolean deleted;
    public boolean secret;

    public String shareUrl;

    public Stream toStream() {

        long fromTime = 0;
        long toTime = 0;
        long orderBy = 0;
        // All three parses share one try block, so a failure stops the rest. If toTime fails,
        // fromTime keeps its parsed value while toTime and orderBy stay 0.
        try {
            fromTime = DateFormats.parseTime(this.fromTime);
            toTime = DateFormats.parseTime(this.toTime);
            orderBy = DateFormats.parseTime(this.orderedBy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fromTime maps to createTime, toTime to updateTime and orderedBy to dateOrdered. members,
        // lastActivities, deleted and shareUrl are not copied.
        Stream s = new Stream(this.id, this.type);
        s.name = this.name;
        s.dateOrdered = orderBy;
        s.createTime = fromTime;
        s.updateTime = toTime;

        s.owner = this.owner;
        s.favorite = this.favorite;
        s.pin = this.pin;
        s.secret = this.secret;
        s.coverMedias = this.getMediaIdList(this.mediaList);
        s.mediaCount = this.mediaCount;

        return s;
    }

    /**
     * Returns null for a null array; otherwise returns an array of the same length, converted
     * index by index.
     */
    private CloudMedia[] getMediaIdList(NMediaItem[] mediaList) {
        CloudMedia[] res;
        if (mediaList == null) {
            res = null;
        } else {
            res = new CloudMedia[mediaList.length];
            for (int index = 0; index < mediaList.length; index++) {
                res[index] = mediaList[index].toCloudMedia();
            }
        }

        return res;
    }
}
