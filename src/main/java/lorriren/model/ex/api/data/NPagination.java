/*
 * Paging cursor block shared by list responses, which can be converted into a Setting.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Setting;

@SuppressWarnings("unused")
public final class NPagination {

    public String next;
    public String prev;
    public boolean hasMore;
    public int total;

    /**
     * hasMore maps to enabled, next to key, prev to value and total to priority.
     */
    public Setting toPagination() {
        Setting p = new Setting();
        p.enabled = this.hasMore;
        p.key = this.next;
        p.value = this.prev;
        p.priority = this.total;
        return p;
    }
}
