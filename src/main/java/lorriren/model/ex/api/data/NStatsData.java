/*
 * Stats block holding only an NUnreadData unread section.
 */
package lorriren.model.ex.api.data;

public class NStatsData {

    public NUnreadData unread;
}
