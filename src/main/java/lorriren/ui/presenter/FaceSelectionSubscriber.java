/*
 * Ends a face selection job on the main thread; the null item is ignored, other callbacks come
 * from LoggingSubscriber.
 */
package lorriren.ui.presenter;

import lorriren.util.rx.dialog.LoggingSubscriber;

class FaceSelectionSubscriber extends LoggingSubscriber<Void> {
    final ApplyFaceSelectionAction owner;

    FaceSelectionSubscriber(ApplyFaceSelectionAction owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Void aVoid) {
    }
}
