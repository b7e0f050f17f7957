/*
 * Loads the bitmap at the given path into the activity's bitmap field on the subscribing thread.
 * It then emits a single null and completes, so CropperSaveSubscriber reads the field only after
 * it has been assigned.
 */
package lorriren.activity;

import rx.Observable;
import rx.Subscriber;
import solid.e.ImageUtils;

class CropperLoadAction implements Observable.OnSubscribe<Void> {
    final CropperActivity activity;
    final String path;

    CropperLoadAction(CropperActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        loadCropPath(subscriber);
    }

    public void loadCropPath(Subscriber<? super Void> subscriber) {
        activity.bitmap = ImageUtils.loadBitmap(path);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
