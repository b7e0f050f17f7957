/*
 * Holds a kind code with copies of an id list and a media list; a null argument becomes an empty
 * list, so both fields start non-null.
 */
package lorriren.ui.select;

import lorriren.model.data.MediaMeta;

import java.util.ArrayList;
import java.util.List;

public final class BatchRequest {

    public List<MediaMeta> entries;
    public List<Long> ids;
    public int kind;

    public BatchRequest(int kind, List<Long> ids, List<MediaMeta> entries) {
        this.kind = kind;
        this.ids = new ArrayList<>();
        if (ids != null) {
            this.ids.addAll(ids);
        }
        this.entries = new ArrayList<>();
        if (entries != null) {
            this.entries.addAll(entries);
        }
    }
}
