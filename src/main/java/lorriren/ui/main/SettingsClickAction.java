/*
 * Rx action on secretStreamClicks that calls presenter.openPhotoPermission, which picks between
 * direct open, the unlock screen and the reset dialog.
 */
package lorriren.ui.main;

import android.view.View;

class SettingsClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    SettingsClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onSettingsClicked(s);
    }

    public void onSettingsClicked(View view) {
        this.fragment.presenter.openPhotoPermission();
    }

}
