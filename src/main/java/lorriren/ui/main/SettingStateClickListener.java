package lorriren.ui.main;

import android.view.View;

/**
 * Ignores both holder and view; every tap passes openSyncFunction to the action.
 */
class SettingStateClickListener implements android.view.View.OnClickListener {
    final LibAdapter$SettingStateViewHolder holder;
    final c.h.c_2 action;

    SettingStateClickListener(LibAdapter$SettingStateViewHolder holder, c.h.c_2 action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.a(LibAdapter$SettingStateViewHolder.openSyncFunction);
    }
}
