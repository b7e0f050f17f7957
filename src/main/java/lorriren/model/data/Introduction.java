package lorriren.model.data;

/**
 * The introduction part of a suggestion feed: text, preview images, the total image count and
 * the schema link that opens it.
 */
public class Introduction {
  public long introductionId;
  public String title;
  public String desc;
  public String[] imageList;
  public int imageCount;
  public String schema;
}
