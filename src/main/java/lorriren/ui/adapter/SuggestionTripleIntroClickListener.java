/*
 * On a tap of a triple-card suggestion's introduction, emits on the callback subject a HotspotInfo
 * built from 6, the Introduction captured at construction and no bounds.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Introduction;
import lorriren.ui.widget.HotspotInfo;

class SuggestionTripleIntroClickListener implements View.OnClickListener {
  final SuggestionAdapter$SuggestionTripleViewHolder holder;
  final rx.subjects.PublishSubject callback;
  final Introduction introduction;

  SuggestionTripleIntroClickListener(SuggestionAdapter$SuggestionTripleViewHolder holder,
      rx.subjects.PublishSubject callback, Introduction introduction) {
    this.holder = holder;
    this.callback = callback;
    this.introduction = introduction;
  }

  @Override public void onClick(View v) {
    // Passing the Introduction selects the Introduction overload of the HotspotInfo constructor.
    callback.onNext(new HotspotInfo(6, introduction, null));
  }
}
