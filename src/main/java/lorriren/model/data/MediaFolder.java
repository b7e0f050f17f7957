/*
 * Groups Media under a directory key; count is kept apart from items and doesn't follow changes to
 * the list.
 */
package lorriren.model.data;

import java.util.ArrayList;
import java.util.List;

import solid.e.StoragePathUtils;

public final class MediaFolder {
    public final String key;
    public int index;
    public int count;
    public List<Media> items;

    public MediaFolder(String key) {
        this.items = new ArrayList<>();
        this.key = key;
    }

    /**
     * False when key is null; otherwise key must equal the parent path StoragePathUtils gives for
     * the media path.
     */
    public boolean matchesKey(String pathOfMedia) {
        return this.key != null && this.key.equals(StoragePathUtils.getParentPath(pathOfMedia));
    }
}
