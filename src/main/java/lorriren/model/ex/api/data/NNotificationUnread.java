/*
 * Holds a single unread count from the server.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NNotificationUnread {

    public int count;
}
