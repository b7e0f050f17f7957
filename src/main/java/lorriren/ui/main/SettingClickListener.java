/*
 * Click handler that pushes the static SettingStateViewHolder.dirFunction value into the given
 * PublishSubject, so every click emits that same value whichever view was clicked.
 */
package lorriren.ui.main;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final LibAdapter.SettingStateViewHolder holder;

    final rx.subjects.PublishSubject callback;

    SettingClickListener(LibAdapter.SettingStateViewHolder holder, rx.subjects.PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onNext(LibAdapter.SettingStateViewHolder.dirFunction);
    }
}
