/*
 * Ends a region selection job on the main thread; the null item is ignored, other callbacks come
 * from LoggingSubscriber.
 */
package lorriren.ui.presenter;

import lorriren.util.rx.dialog.LoggingSubscriber;

class RegionSelectionSubscriber extends LoggingSubscriber<Void> {
    final ApplyRegionSelectionAction owner;

    RegionSelectionSubscriber(ApplyRegionSelectionAction owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Void aVoid) {
    }
}
