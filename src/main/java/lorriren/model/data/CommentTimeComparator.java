/*
 * Orders MediaMeta entries by ascending takenAt; MediaSocial uses it to sort comments.
 */
package lorriren.model.data;

import java.util.Comparator;

class CommentTimeComparator implements Comparator<MediaMeta> {
  final MediaSocial media;

  CommentTimeComparator(MediaSocial media) {
    this.media = media;
  }

  @Override public int compare(MediaMeta first, MediaMeta second) {
    // Comparing rather than subtracting avoids overflow when narrowing the long difference to int.
    return first.takenAt > second.takenAt ? 1 : first.takenAt < second.takenAt ? -1 : 0;
  }
}
