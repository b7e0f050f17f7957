/*
 * Notification from the server, converted by toMessage into an Album. The nested users, stream and
 * media items convert themselves.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Album;
import lorriren.model.data.CloudMedia;
import lorriren.model.util.DateFormats;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class NNotification {

    /**
     * 通知的 Id
     */
    public long nid;
    public int type;
    public int mediaCount;
    public NStream stream;
    public long streamId;
    public NUser fromUser;
    public NUser toUser;
    public String content;
    public boolean unread;
    public String createdAt;
    public NMediaItem[] mediaList;

    /**
     * Fields are reused: nid becomes groupId, type becomes count, unread becomes favorite, content
     * becomes name and mediaCount becomes order.
     */
    public Album toMessage() {
        Album m = new Album();
        m.groupId = nid;
        m.count = type;
        if (fromUser != null) {
            m.owner = fromUser.toUser();
        }
        if (toUser != null) {
            m.creator = toUser.toUser();
        }
        m.favorite = unread;
        // A failure while parsing createdAt is printed and swallowed, leaving m.createdAt at the
        // value the Album constructor left.
        try {
            m.createdAt = DateFormats.parseTime(createdAt);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (stream != null) {
            m.access = stream.toStream();
        }
        m.name = content;
        m.order = mediaCount;
        // items is always a fresh list, empty when mediaList is null, so callers get a list rather
        // than null.
        m.items = new ArrayList<CloudMedia>();
        if (mediaList != null) {
            for (NMediaItem item : mediaList) {
                m.items.add(item.toCloudMedia());
            }
        }
        return m;
    }
}
