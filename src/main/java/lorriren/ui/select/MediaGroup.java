/*
 * Titled group of media keys with a flag for its selection state.
 */
package lorriren.ui.select;

import lorriren.model.data.MediaKey;

import java.util.Set;

public class MediaGroup {
    public String title;
    public boolean selected;
    public Set<MediaKey> media;
}
