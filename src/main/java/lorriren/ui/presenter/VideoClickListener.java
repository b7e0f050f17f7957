/*
 * On a tap, stops the splash video's playback and then leaves the splash through the presenter's
 * skip.
 */
package lorriren.ui.presenter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoSplashPresenter presenter;

    VideoClickListener(VideoSplashPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void onClick(View v) {
        this.presenter.videoView.stopPlayback();
        this.presenter.skip();
    }
}
