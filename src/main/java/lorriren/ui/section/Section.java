/*
 * Holds one group's items together with a header and an optional subheader, all fixed at
 * construction.
 */
package lorriren.ui.section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Section<ItemType> {
    public final List<ItemType> items;
    public final Header header;
    public final Header subHeader;

    public Section(List<ItemType> items, Header header) {
        // A null list becomes an immutable empty list; otherwise the items are copied, so later
        // changes to the caller's list do not show here.
        if (items == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = new ArrayList<>(items);
        }
        this.header = header;
        this.subHeader = null;
    }

    public Section(List<ItemType> items, Header header, Header subHeader) {
        if (items == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = new ArrayList<>(items);
        }
        this.header = header;
        this.subHeader = subHeader;
    }
}
