/*
 * Mutable record of a checked flag, media keys and a timestamp.
 */
package lorriren.ui.select;

import lorriren.model.data.MediaKey;

import java.util.Set;

public final class SelectionSnapshot {

    public boolean checked;
    public Set<MediaKey> media;
    public long timestamp;
}
