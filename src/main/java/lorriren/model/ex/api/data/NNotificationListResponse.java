/*
 * Paginated response whose data is an array of NNotification.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NNotificationListResponse extends NPaginationResponse {

    public NNotification[] data;
}
