/*
 * Selection of media keys plus an all-selected flag; the constructor accepts a nullable Boolean
 * and treats null as false.
 */
package lorriren.ui.select;

import lorriren.model.data.MediaKey;

import java.util.Set;

public final class MediaSelection {

    public boolean allSelected;
    public Set<MediaKey> media;

    public MediaSelection(Boolean allSelected, Set<MediaKey> media) {
        this.allSelected = allSelected != null ? allSelected : false;
        this.media = media;
    }
}
