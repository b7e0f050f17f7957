package lorriren.ui.adapter;

import android.view.View;

import c.h.c_2;

/**
 * The media id is captured at bind time.
 */
class FeedMoreClickListener implements View.OnClickListener {
  final c_2 callback;
  final long mediaId;
  final FeedViewHolder holder;

  FeedMoreClickListener(FeedViewHolder holder, c_2 callback, long mediaId) {
    this.holder = holder;
    this.callback = callback;
    this.mediaId = mediaId;
  }

  public void onClick(View view) {
    this.callback.a(Long.valueOf(this.mediaId));
  }
}
