package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class CropperSaveSubscriber extends LoggingSubscriber<Void> {
    final CropperActivity activity;

    CropperSaveSubscriber(CropperActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the bitmap that CropperLoadAction stored on the activity.
     */
    @Override
    public void onNext(Void aVoid) {
        activity.showBitmap(activity.bitmap);
    }
}
