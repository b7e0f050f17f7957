package lorriren.model.data;

import java.util.List;

/**
 * One page of a stream's story: its layout type and the media it shows.
 */
public class StoryPage {
  public int type;
  public List<Media> medias;
}
