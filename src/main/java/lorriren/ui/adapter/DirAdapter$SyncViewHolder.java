/*
 * Holds the sync-state header row of DirAdapter: a switch whose changes go to SyncSwitchListener,
 * and a label whose text follows the switch.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class DirAdapter$SyncViewHolder extends RecyclerView.ViewHolder {
  final DirAdapter adapter;
  @Bind(R.id.switcher) SwitchCompat switcher;
  @Bind(R.id.state_show) TextView stateShow;
  public DirAdapter$SyncViewHolder(DirAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
    // Views must be bound first, because switcher is null until ButterKnife.bind runs.
    switcher.setOnCheckedChangeListener(new SyncSwitchListener(this, adapter));
  }

  // state 1 means sync is on
  public void updateState(int state) {
    if (state == 1) {
      switcher.setChecked(true);
      stateShow.setText(adapter.context.getText(R.string.local_dir_sync_title_on));
    } else {
      // Any value other than 1, including the adapter's default 0, shows the off state.
      switcher.setChecked(false);
      stateShow.setText(adapter.context.getText(R.string.local_dir_sync_title_off));
    }
  }
}
