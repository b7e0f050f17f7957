/*
 * Mutable suggestion row holding a type, an optional MediaList and an optional Introduction, all
 * set through the constructor.
 */
package lorriren.ui.adapter;

import lorriren.model.data.Introduction;
import lorriren.model.data.MediaList;

class SuggestionItem {
  Introduction introduction;
  MediaList item;
  int type;

  public SuggestionItem(int type, MediaList item, Introduction introduction) {
    this.type = type;
    this.item = item;
    this.introduction = introduction;
  }
}
