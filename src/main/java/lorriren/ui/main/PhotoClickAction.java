/*
 * Rx action on achievementClicks that calls presenter.openPhotoAlbum, which starts
 * AppNavigator.openInvitationForResult with request code 0.
 */
package lorriren.ui.main;

import android.view.View;

class PhotoClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    PhotoClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onPhotoClicked(s);
    }

    public void onPhotoClicked(View view) {
        this.fragment.presenter.openPhotoAlbum();
    }
}
