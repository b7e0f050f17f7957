package lorriren.ui.adapter;

import android.view.View;

import c.h.c_2;

class StreamHeaderClickListener implements View.OnClickListener {
  final StreamAdapter adapter;
  final StreamAdapter$StreamHeaderViewHolder holder;

  StreamHeaderClickListener(StreamAdapter$StreamHeaderViewHolder holder, StreamAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  /**
   * The cast is needed because removeSubject is not declared as c_2.
   */
  public void onClick(View view) {
    ((c_2)this.holder.owner.removeSubject).a((Object)null);
  }
}
