package lorriren.activity;

import android.graphics.Bitmap;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the part of the picture under the cropper frame, with the current rotation, then completes.
 */
class CropBitmapOnSubscribe implements Observable.OnSubscribe<Bitmap> {
    final CropperActivity activity;

    CropBitmapOnSubscribe(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        Bitmap cropped = activity.cropperView.getCroppedBitmap();
        if (cropped == null) {
            subscriber.onError(new IllegalStateException("nothing to crop"));
            return;
        }
        subscriber.onNext(cropped);
        subscriber.onCompleted();
    }
}
