package lorriren.ui.adapter;

import android.view.View;

import c.h.c_2;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

class SuggestionClickListener implements View.OnClickListener {
  final c_2 callback;
  final MediaList item;
  final SuggestionAdapter$SuggestionMultiViewHolder holder;

  SuggestionClickListener(SuggestionAdapter$SuggestionMultiViewHolder holder, c_2 callback, MediaList item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  /**
   * Card bounds are read at click time, so they match the current layout.
   */
  public void onClick(View view) {
    this.callback.a(new HotspotInfo(3, this.item, this.holder.getCardBounds()));
  }
}
