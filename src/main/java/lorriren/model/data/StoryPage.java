package lorriren.model.data;

import java.util.List;

/**
 * One page of a stream's story: its layout type and the media it shows.
 */
public class StoryPage {
  public long mediaId;
  public int type;
  public List<Media> medias;
  public List<MediaItem> mediaItems;

  public StoryPage(long mediaId, int type, List<Media> medias, List<MediaItem> mediaItems) {
    this.mediaId = mediaId;
    this.type = type;
    this.medias = medias;
    this.mediaItems = mediaItems;
  }
}
