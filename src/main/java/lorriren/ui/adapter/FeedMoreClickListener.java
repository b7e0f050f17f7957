/*
 * Emits the media id of the last grid cell into the callback subject when the count-overlay cell
 * is tapped, using the same channel as plain image taps.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

class FeedMoreClickListener implements View.OnClickListener {
  final PublishSubject callback;
  final long mediaId;
  final FeedViewHolder holder;

  FeedMoreClickListener(FeedViewHolder holder, PublishSubject callback, long mediaId) {
    this.holder = holder;
    this.callback = callback;
    this.mediaId = mediaId;
  }

  public void onClick(View view) {
    this.callback.onNext(Long.valueOf(this.mediaId));
  }
}
