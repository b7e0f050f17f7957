/*
 * Response envelope whose data is a single NNotificationUnread count.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NNotificationUnreadResponse extends NResponse {

    public NNotificationUnread data;
}
