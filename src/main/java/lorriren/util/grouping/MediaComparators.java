/*
 * Shares one MediaDateComparator, which orders media newest first by generatedAt.
 */
package lorriren.util.grouping;

import lorriren.model.data.Media;

import java.util.Comparator;

public final class MediaComparators {
    public static Comparator<Media> mediaDateComparator = new MediaDateComparator();
}
