/*
 * When the splash video finishes playing, calls skip on the presenter reached through the
 * VideoPrepareCallback that registered this listener.
 */
package lorriren.ui.presenter;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPrepareCallback callback;

    VideoCompletionListener(VideoPrepareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.callback.presenter.skip();
    }
}
