/*
 * Copies a directory row's switch state into its DirSettingItem.checked field on each toggle, with
 * no notification, so the value only matters when the item is read later.
 */
package lorriren.ui.adapter;

import android.widget.CompoundButton;

class DirSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final DirSettingAdapter adapter;
  final DirSettingItem item;
  DirSettingSwitchListener(DirSettingAdapter adapter, DirSettingItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    item.checked = isChecked;
  }
}
