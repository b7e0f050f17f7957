package lorriren.ui.adapter;

import android.view.View;

import c.h.c_2;

class StreamHeaderSecondClickListener implements View.OnClickListener {
  final StreamAdapter adapter;
  final StreamAdapter$StreamHeaderViewHolder holder;

  StreamHeaderSecondClickListener(StreamAdapter$StreamHeaderViewHolder holder, StreamAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  /**
   * The cast is needed because uploadSubject is not declared as c_2.
   */
  public void onClick(View view) {
    ((c_2)this.holder.owner.uploadSubject).a((Object)null);
  }
}
