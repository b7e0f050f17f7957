/*
 * Click listener for a settings row. Any click emits the cleanFunction code, boxed as an Integer,
 * into the given PublishSubject. The clicked view and the holder's current state do not affect
 * what is emitted.
 */
package lorriren.ui.main;

import android.view.View;

class SettingClickListener2 implements View.OnClickListener {
    final rx.subjects.PublishSubject callback;
    final LibAdapter.SettingStateViewHolder holder;

    SettingClickListener2(LibAdapter.SettingStateViewHolder holder, rx.subjects.PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onNext(Integer.valueOf(LibAdapter.SettingStateViewHolder.cleanFunction));
    }
}
