/*
 * Passes each emitted path to CropperActivity.loadFromPath. Errors and completion are not
 * overridden here and stay with LoggingSubscriber.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class CropperPathSubscriber extends LoggingSubscriber<String> {
    final CropperActivity activity;

    CropperPathSubscriber(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String path) {
        activity.loadFromPath(path);
    }
}
