/*
 * On any playback error, calls the presenter's skip and returns true, which tells MediaPlayer the
 * error is handled so the completion listener is not called.
 */
package lorriren.ui.presenter;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPrepareCallback callback;

    VideoErrorListener(VideoPrepareCallback cb) {
        this.callback = cb;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.callback.presenter.skip();
        return true;
    }
}
