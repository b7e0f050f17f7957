package lorriren.model.data;

/**
 * Unread counts of one server message. Integer.MIN_VALUE means the count was not sent, 0 means
 * nothing is unread.
 */
public class UnreadCounts {
    public int notifications = Integer.MIN_VALUE;
    public int recommendContacts = Integer.MIN_VALUE;
    public int achievements = Integer.MIN_VALUE;
    public int duplicatedGroups = Integer.MIN_VALUE;
    public int feeds = Integer.MIN_VALUE;
}
