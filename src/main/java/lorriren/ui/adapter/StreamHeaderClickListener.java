/*
 * Signals the stream adapter's removeSubject, reached through the holder, when the view is tapped.
 * The emitted value is null, so subscribers get only the event.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

class StreamHeaderClickListener implements View.OnClickListener {
  final StreamAdapter adapter;
  final StreamAdapter$StreamHeaderViewHolder holder;

  StreamHeaderClickListener(StreamAdapter$StreamHeaderViewHolder holder, StreamAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  /**
   * The cast is needed because removeSubject is not declared as PublishSubject.
   */
  public void onClick(View view) {
    ((PublishSubject)this.holder.adapter.removeSubject).onNext((Object)null);
  }
}
