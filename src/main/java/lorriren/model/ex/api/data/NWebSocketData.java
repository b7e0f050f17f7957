/*
 * WebSocket message carrying a type string, a stream id and unread counters that convert to
 * UnreadCounts through normalize. Unlike NUnreadData, the counters default to 0, so an absent
 * counter normalizes to Integer.MIN_VALUE, and duplicatedGroups is never set.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.UnreadCounts;

public class NWebSocketData {

    public static final String TYPE_UPDATES = "updates";
    public static final String TYPE_UNREAD = "unread";
    public static final String TYPE_STREAM_UPDATES = "stream/updates";
    public static final String TYPE_PROFILE = "profile";

    public static final int CLEAR = -1;
    public static final int IGNORE = 0;

    public String type;
    public long streamId;

    //-1 means No Unread, 0 means not return
    public int achievements;
    public int notifications;
    public int recommendContacts;
    public int feeds;

    public UnreadCounts toUnread() {
        UnreadCounts unreadCounts = new UnreadCounts();
        unreadCounts.notifications = normalize(notifications);
        unreadCounts.recommendContacts = normalize(recommendContacts);
        unreadCounts.achievements = normalize(achievements);
        unreadCounts.feeds = normalize(feeds);
        return unreadCounts;
    }

    /**
     * Same mapping as in NUnreadData: 0 becomes Integer.MIN_VALUE and -1 becomes 0. Any other
     * value, such as 3, is returned unchanged.
     */
    private int normalize(int count) {
        if (count == IGNORE) {
            count = Integer.MIN_VALUE;
        } else if (count == CLEAR) {
            count = 0;
        }
        return count;
    }
}
