/*
 * On a tap, emits on the callback subject a HotspotInfo built from 6, the MediaList bound to the
 * row, and the holder's card bounds.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

class SuggestionMultiClickListener implements View.OnClickListener {
  final SuggestionAdapter$SuggestionMultiViewHolder holder;
  final rx.subjects.PublishSubject callback;
  final MediaList item;

  SuggestionMultiClickListener(SuggestionAdapter$SuggestionMultiViewHolder holder,
      rx.subjects.PublishSubject callback, MediaList item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  @Override public void onClick(View v) {
    // Card bounds are read at click time rather than captured when the listener was created.
    callback.onNext(new HotspotInfo(6, item, holder.getCardBounds()));
  }
}
