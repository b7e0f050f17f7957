/*
 * Main-thread receiver for openMedia: a Uri launches the viewer, and any error shows a toast
 * chosen by the media type rather than by the error.
 */
package lorriren.util;

import android.content.Context;
import android.net.Uri;

import com.zhujing.everphotoly.R;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import solid.e.ToastUtils;

final class OpenMediaSubscriber extends LoggingSubscriber<Uri> {
    final Context context;
    final Media media;

    OpenMediaSubscriber(Context context, Media media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public void onNext(Uri uri) {
        MediaOpener.startViewer(context, uri);
    }

    @Override
    public void onError(Throwable e) {
        // A LocalMedia failure reports the video as missing; every other media type reports it as
        // not uploaded.
        if (media instanceof LocalMedia) {
            ToastUtils.showToast(context, R.string.error_video_not_exist);
        } else {
            ToastUtils.showToast(context, R.string.error_video_not_uploaded);
        }
    }
}
