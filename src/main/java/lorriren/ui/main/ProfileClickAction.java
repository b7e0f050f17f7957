/*
 * Rx action on avatarClicks that calls presenter.openAlbumSettings, which opens the screen that
 * AppNavigator.openMySettings leads to.
 */
package lorriren.ui.main;

import android.view.View;

class ProfileClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    ProfileClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onProfileClicked(s);
    }

    public void onProfileClicked(View view) {
        this.fragment.presenter.openAlbumSettings();
    }
}
