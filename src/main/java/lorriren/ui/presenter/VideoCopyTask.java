/*
 * Copies the bundled splash-android.mp4 asset to the presenter's splashPath file, then emits one
 * null and completes so playback can be set up.
 */
package lorriren.ui.presenter;

import android.content.res.AssetManager;

import solid.e.FileOps;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class VideoCopyTask implements rx.Observable.OnSubscribe {
    final VideoSplashPresenter presenter;

    VideoCopyTask(VideoSplashPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        copyVideoFromAssets((rx.Subscriber) obj);
    }

    public void copyVideoFromAssets(rx.Subscriber<? super Void> subscriber) {
        AssetManager am = this.presenter.activity.getAssets();
        try {
            // FileOutputStream creates or truncates the file at splashPath.
            FileOutputStream fos = new FileOutputStream(this.presenter.splashPath);
            // If opening or copying throws, the exception is dropped and the null and completion
            // below are still emitted.
            FileOps.copy(am.open("splash-android.mp4"), fos);
        } catch (FileNotFoundException e) {
        } catch (IOException e2) {
        }
        ((rx.Subscriber) subscriber).onNext((Object) null);
        subscriber.onCompleted();
    }
}
