/*
 * On a tap of a single-card suggestion's introduction, emits on the callback subject a HotspotInfo
 * built from 6, the Introduction captured at construction and no bounds.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Introduction;
import lorriren.ui.widget.HotspotInfo;

class SuggestionSingleIntroClickListener implements View.OnClickListener {
  final SuggestionAdapter$SuggestionSingleViewHolder holder;
  final rx.subjects.PublishSubject callback;
  final Introduction introduction;

  SuggestionSingleIntroClickListener(SuggestionAdapter$SuggestionSingleViewHolder holder,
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
