/*
 * On a tap of the pending-streams row, emits on the supplied callback subject a HotspotInfo built
 * from 5, no media list and no bounds.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

class PendingStreamsClickListener implements View.OnClickListener {
  final AbsStreamListAdapter$PendingStreamsViewHolder holder;
  final rx.subjects.PublishSubject callback;

  PendingStreamsClickListener(AbsStreamListAdapter$PendingStreamsViewHolder holder,
      rx.subjects.PublishSubject callback) {
    this.holder = holder;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    // The cast picks the MediaList constructor overload, since a bare null would be ambiguous
    // between overloads.
    callback.onNext(new HotspotInfo(5, (MediaList) null, null));
  }
}
