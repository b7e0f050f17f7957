/*
 * Signals the stream adapter's uploadSubject, reached through the holder, when the view is tapped.
 * The emitted value is null, so subscribers react to the event alone.
 */
package lorriren.ui.adapter;

import android.view.View;

import rx.subjects.PublishSubject;

class StreamHeaderSecondClickListener implements View.OnClickListener {
  final StreamAdapter adapter;
  final StreamAdapter$StreamHeaderViewHolder holder;

  StreamHeaderSecondClickListener(StreamAdapter$StreamHeaderViewHolder holder, StreamAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  /**
   * The cast is needed because uploadSubject is not declared as PublishSubject.
   */
  public void onClick(View view) {
    ((PublishSubject)this.holder.adapter.uploadSubject).onNext((Object)null);
  }
}
