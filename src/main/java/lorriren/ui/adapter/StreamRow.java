/*
 * Immutable row model for stream lists; each factory sets a type code and at most one payload.
 */
package lorriren.ui.adapter;

import java.util.List;

import lorriren.model.data.MediaList;
import lorriren.ui.select.StreamHolder;

public class StreamRow {
    /**
     * Type codes: group 2, items 3, empty 4, secret header 10; only group and items rows carry a
     * payload, and an adapter's holder choice must match these values.
     */
    public final int type;
    public final StreamHolder group;
    public final List<MediaList> items;
    public final String title;

    public static StreamRow ofGroup(StreamHolder group) {
        return new StreamRow(2, group, null, null);
    }

    public static StreamRow ofItems(List<MediaList> items) {
        return new StreamRow(3, null, items, null);
    }

    public static StreamRow ofEmpty() {
        return new StreamRow(4, null, null, null);
    }

    public static StreamRow ofSecretHeader() {
        return new StreamRow(10, null, null, null);
    }

    private StreamRow(int type, StreamHolder group, List<MediaList> items, String title) {
        this.type = type;
        this.group = group;
        this.items = items;
        this.title = title;
    }
}
