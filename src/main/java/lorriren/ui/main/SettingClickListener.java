package lorriren.ui.main;

import android.view.View;

/**
 * Every click hands the shared static dirFunction on.
 */
class SettingClickListener implements View.OnClickListener {
    final LibAdapter.SettingStateViewHolder holder;

    final c.h.c_2 callback;

    SettingClickListener(LibAdapter.SettingStateViewHolder holder, c.h.c_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The clicked view and the stored holder play no part here.
        callback.a(LibAdapter.SettingStateViewHolder.dirFunction);
    }
}
