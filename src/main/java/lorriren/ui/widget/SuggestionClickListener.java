/*
 * On click, publishes a HotspotInfo to the callback subject, holding the constant 6, the MediaList
 * item and the holder's card rectangle. The rectangle is read at click time, not when the listener
 * is built.
 */
package lorriren.ui.widget;

import android.view.View;

import rx.subjects.PublishSubject;
import lorriren.model.data.MediaList;

class SuggestionClickListener implements View.OnClickListener {
  final CardStackView$SuggestionViewHolder holder;
  final PublishSubject callback;
  final MediaList item;

  SuggestionClickListener(CardStackView$SuggestionViewHolder holder, PublishSubject callback, MediaList item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  @Override public void onClick(View view) {
    callback.onNext(new HotspotInfo(6, item, holder.getCardRect()));
  }
}
