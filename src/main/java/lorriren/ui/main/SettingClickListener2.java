package lorriren.ui.main;

import android.view.View;

/**
 * Click handler that forwards the cleanFunction setting id to the callback.
 */
class SettingClickListener2 implements View.OnClickListener {
    final c.h.c_2 callback;
    final LibAdapter$SettingStateViewHolder holder;

    SettingClickListener2(LibAdapter$SettingStateViewHolder holder, c.h.c_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Always sends the same constant id, regardless of the clicked view.
        callback.a(Integer.valueOf(LibAdapter$SettingStateViewHolder.cleanFunction));
    }
}
