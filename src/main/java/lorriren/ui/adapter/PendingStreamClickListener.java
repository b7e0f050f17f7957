/*
 * Emits a HotspotInfo of kind 5, with no media list and a null third argument, into the stream
 * subject whenever the pending-streams row is tapped. A fresh object is built on every click.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

class PendingStreamClickListener implements View.OnClickListener {
  final AbsStreamListAdapter$PendingStreamsViewHolder holder;
  final PublishSubject stream;

  PendingStreamClickListener(AbsStreamListAdapter$PendingStreamsViewHolder holder, PublishSubject stream) {
    this.holder = holder;
    this.stream = stream;
  }

  public void onClick(View view) {
    this.stream.onNext(new HotspotInfo(5, (MediaList)null, null));
  }
}
