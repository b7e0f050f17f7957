/*
 * Emits the id of the feed item's User into the callback subject when the cover avatar is tapped.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

class FeedCoverClickListener implements View.OnClickListener {
  final PublishSubject callback;
  final FeedItem item;
  final FeedViewHolder holder;

  FeedCoverClickListener(FeedViewHolder holder, PublishSubject callback, FeedItem item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  /**
   * The id is read from item.media at click time, not when the listener is made.
   */
  public void onClick(View view) {
    this.callback.onNext(Long.valueOf(this.item.media.id));
  }
}
