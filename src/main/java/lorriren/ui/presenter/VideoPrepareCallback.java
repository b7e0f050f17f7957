/*
 * Runs once the splash file is ready: points the presenter's video view at splashPath, starts it,
 * and registers completion and error listeners that both end in the presenter's skip.
 */
package lorriren.ui.presenter;

class VideoPrepareCallback implements rx.functions.Action1 {
    final VideoSplashPresenter presenter;

    VideoPrepareCallback(VideoSplashPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        startVideo((Void) obj);
    }

    public void startVideo(Void v) {
        presenter.videoView.setVideoPath(presenter.splashPath);
        presenter.videoView.start();
        presenter.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        presenter.videoView.setOnErrorListener(new VideoErrorListener(this));
    }
}
