/*
 * Unread counters from the API, converted into UnreadCounts with each counter passed through
 * normalize. Every field defaults to Integer.MIN_VALUE, so a counter that is absent from the
 * payload reaches UnreadCounts still holding that value.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.UnreadCounts;

public class NUnreadData {

    public static final int CLEAR = -1;
    public static final int IGNORE = 0;

    //-1 means No Unread, 0 means not return
    public int achievements = Integer.MIN_VALUE;
    public int notifications = Integer.MIN_VALUE;
    public int recommendContacts = Integer.MIN_VALUE;
    public int duplicatedGroups = Integer.MIN_VALUE;
    public int feeds = Integer.MIN_VALUE;

    public UnreadCounts toUnread() {
        UnreadCounts unreadCounts = new UnreadCounts();
        unreadCounts.notifications = normalize(notifications);
        unreadCounts.recommendContacts = normalize(recommendContacts);
        unreadCounts.achievements = normalize(achievements);
        unreadCounts.duplicatedGroups = normalize(duplicatedGroups);
        unreadCounts.feeds = normalize(feeds);
        return unreadCounts;
    }

    /**
     * Maps wire markers to app values: 0 (IGNORE) becomes Integer.MIN_VALUE and -1 (CLEAR) becomes
     * 0. Any other count, such as 5, passes through unchanged.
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
