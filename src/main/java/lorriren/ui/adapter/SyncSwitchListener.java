/*
 * Keeps the directory adapter's syncState and the sync row's status text in step with the sync
 * switch: checked stores 1 and shows the on title, unchecked stores 2 and shows the off title.
 */
package lorriren.ui.adapter;

import android.widget.CompoundButton;

import com.zhujing.everphotoly.R;

class SyncSwitchListener implements CompoundButton.OnCheckedChangeListener {

  final DirAdapter$SyncViewHolder holder;
  final DirAdapter adapter;

  SyncSwitchListener(DirAdapter$SyncViewHolder holder, DirAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      holder.adapter.syncState = 1;
      holder.stateShow.setText(
          holder.adapter.context.getText(R.string.local_dir_sync_title_on));
    } else {
      holder.adapter.syncState = 2;
      holder.stateShow.setText(
          holder.adapter.context.getText(R.string.local_dir_sync_title_off));
    }
  }
}
