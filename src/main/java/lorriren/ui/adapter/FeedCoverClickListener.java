package lorriren.ui.adapter;

import android.view.View;

import c.h.c_2;

/**
 * Passes the id of the item's media user to the callback.
 */
class FeedCoverClickListener implements View.OnClickListener {
  final c_2 callback;
  final FeedItem item;
  final FeedViewHolder holder;

  FeedCoverClickListener(FeedViewHolder holder, c_2 callback, FeedItem item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  public void onClick(View view) {
    this.callback.a(Long.valueOf(this.item.media.id));
  }
}
