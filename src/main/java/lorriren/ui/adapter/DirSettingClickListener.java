/*
 * Emits the MediaFolder of the tapped directory-setting row on the adapter's selectionRelay,
 * rather than the row item itself.
 */
package lorriren.ui.adapter;

import android.view.View;

class DirSettingClickListener implements View.OnClickListener {
  final DirSettingAdapter adapter;
  final DirSettingItem item;

  DirSettingClickListener(DirSettingAdapter adapter, DirSettingItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    adapter.selectionRelay.onNext(item.dir);
  }
}
