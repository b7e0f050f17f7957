/*
 * Queue entry wrapping one LocalMedia, identified and ordered only by its localId.
 */
package lorriren.sync;

import lorriren.model.data.LocalMedia;
import solid.e.MathUtils;

class MediaTask implements Comparable {
    @Override
    public int compareTo(Object obj) {
        return compareByMediaId((MediaTask) obj);
    }

    public MediaTask(LocalMedia media) {
        this.media = media;
    }

    public LocalMedia media;

    @Override
    public boolean equals(Object o) {
        // Two tasks for the same localId are equal even when they wrap different LocalMedia
        // objects; hashCode folds the same long, so the two stay consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaTask that = (MediaTask) o;

        return media.localId == that.media.localId;
    }

    @Override
    public int hashCode() {
        return (int) (media.localId ^ (media.localId >>> 32));
    }

    public int compareByMediaId(MediaTask that) {
        // Operands are swapped, so the ordering is reversed relative to comparing this id to the
        // other.
        return MathUtils.compare(that.media.localId, this.media.localId);
    }
}
