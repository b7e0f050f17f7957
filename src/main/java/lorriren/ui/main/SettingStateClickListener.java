/*
 * Click listener for a LibAdapter setting-state row. It ignores the clicked view and pushes the
 * holder class's static openSyncFunction value into the given subject. Because the subject is
 * raw-typed, subscribers receive the value as Object.
 */
package lorriren.ui.main;

import android.view.View;

class SettingStateClickListener implements android.view.View.OnClickListener {
    final LibAdapter.SettingStateViewHolder holder;
    final rx.subjects.PublishSubject action;

    SettingStateClickListener(LibAdapter.SettingStateViewHolder holder, rx.subjects.PublishSubject action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.onNext(LibAdapter.SettingStateViewHolder.openSyncFunction);
    }
}
