/*
 * Orders Media newest first by generatedAt: it returns 1 when the first item is older, -1 when it
 * is newer and 0 on a tie; explicit comparisons avoid the overflow that subtracting two longs
 * could cause.
 */
package lorriren.util.grouping;

import lorriren.model.data.Media;

import java.util.Comparator;

final class MediaDateComparator implements Comparator<Media> {
    @Override public int compare(Media media, Media m2) {
        return compareMediaDates(media, m2);
    }

    public int compareMediaDates(Media m0, Media m1) {
        long t0 = m0.generatedAt;
        long t1 = m1.generatedAt;
        if (t0 < t1) {
            return 1;
        }
        if (t0 > t1) {
            return -1;
        }
        return 0;
    }
}
