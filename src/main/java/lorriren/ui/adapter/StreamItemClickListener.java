/*
 * Emits the bound StreamHolder on the picker adapter's clickSubject when its row is tapped, so the
 * chosen stream reaches subscribers directly.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.StreamHolder;

class StreamItemClickListener implements View.OnClickListener {
  final SelectStreamAdapter adapter;
  final StreamHolder item;

  StreamItemClickListener(SelectStreamAdapter adapter, StreamHolder item) {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view) {
    this.adapter.clickSubject.onNext(this.item);
  }
}
