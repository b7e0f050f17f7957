/*
 * Routes a click on the stream header's add-portrait view to the holder's onIvAddClicked handler.
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPortraitClickListener extends DebouncingOnClickListener {
  final StreamAdapter$StreamHeaderViewHolder$$ViewBinder binder;
  final StreamAdapter$StreamHeaderViewHolder holder;

  AddPortraitClickListener(StreamAdapter$StreamHeaderViewHolder$$ViewBinder binder, StreamAdapter$StreamHeaderViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  public void doClick(View view) {
    this.holder.onIvAddClicked();
  }
}
