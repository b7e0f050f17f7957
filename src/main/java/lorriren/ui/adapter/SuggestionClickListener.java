/*
 * On tap, pushes a HotspotInfo of kind 3 into the callback subject, carrying the suggestion's
 * MediaList and the holder's card bounds.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

class SuggestionClickListener implements View.OnClickListener {
  final PublishSubject callback;
  final MediaList item;
  final SuggestionAdapter$SuggestionMultiViewHolder holder;

  SuggestionClickListener(SuggestionAdapter$SuggestionMultiViewHolder holder, PublishSubject callback, MediaList item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  public void onClick(View view) {
    // The card bounds are read at click time, not when the listener is created.
    this.callback.onNext(new HotspotInfo(3, this.item, this.holder.getCardBounds()));
  }
}
