/*
 * Mutable pair of a media list and a position, held in public fields with no checks.
 */
package lorriren.ui.widget;

import lorriren.model.data.Media;

import java.util.List;

public class ItemGroup {
  public List<? extends Media> items;
  public int position;

  public ItemGroup(List<? extends Media> items, int position) {
    this.items = items;
    this.position = position;
  }
}
