/*
 * Rx action on secretMediaClicks that calls presenter.openVideoAlbum, which starts
 * AppNavigator.openRewardsForResult with request code 0.
 */
package lorriren.ui.main;

import android.view.View;

class VideoClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    VideoClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onVideoClicked(s);
    }

    public void onVideoClicked(View view) {
        this.fragment.presenter.openVideoAlbum();
    }

}
