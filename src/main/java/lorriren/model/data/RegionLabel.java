package lorriren.model.data;

/**
 * A region the server suggests for a person; label is the URL of its image. selected is true
 * while the region still waits for the user to confirm it.
 */
public class RegionLabel {
  public final long id;
  public final String label;
  public final boolean selected;

  public RegionLabel(long id, String label, boolean selected) {
    this.id = id;
    this.label = label;
    this.selected = selected;
  }
}
