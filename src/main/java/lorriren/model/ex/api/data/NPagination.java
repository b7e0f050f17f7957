package lorriren.model.ex.api.data;

import lorriren.model.data.Setting;

@SuppressWarnings("unused")
public final class NPagination {

    public String next;
    public String prev;
    public boolean hasMore;
    public int total;

    /**
     * Copies all four fields into a Setting; next and prev stay strings.
     */
    public Setting toPagination() {
        Setting p = new Setting();
        p.hasMore = this.hasMore;
        p.next = this.next;
        p.prev = this.prev;
        p.total = this.total;
        return p;
    }
}
