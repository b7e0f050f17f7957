/*
 * Orders MediaRefs newest first by the generatedAt of their media; a ref with null media counts as
 * time 0, so it sorts after any ref with a positive timestamp, and equal times compare as 0.
 */
package lorriren.util.grouping;

import lorriren.ui.select.MediaRef;

import java.util.Comparator;

final class TagDateComparator implements Comparator<MediaRef> {
    @Override
    public int compare(MediaRef t0, MediaRef t1) {
        return compareTagDates(t0, t1);
    }

    public int compareTagDates(MediaRef t0, MediaRef t1) {
        long d0 = 0;
        long d1 = 0;
        if (t0.media != null) {
            d0 = t0.media.generatedAt;
        }
        if (t1.media != null) {
            d1 = t1.media.generatedAt;
        }
        if (d0 < d1) {
            return 1;
        }
        if (d0 > d1) {
            return -1;
        }
        return 0;
    }
}
