/*
 * Orders MediaMeta newest first by takenAt: it returns -1 when the first is later, 1 when it is
 * earlier and 0 for equal times.
 */
package lorriren.ui.adapter;

import lorriren.model.data.MediaMeta;

import java.util.Comparator;

class MediaCommentComparator implements Comparator<MediaMeta> {
  public int compare(MediaMeta first, MediaMeta second) {
    return this.compareByTime(first, second);
  }

  public int compareByTime(MediaMeta first, MediaMeta second) {
    return first.takenAt > second.takenAt?-1:(first.takenAt < second.takenAt?1:0);
  }
}
