/*
 * Refreshes the stream activity's title each time the clear-new-mark call emits, reaching the
 * activity through its parent's activity field.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class LoadSubscriber extends LoggingSubscriber<Void> {
    private final LoadRequestCallback parent;

    LoadSubscriber(LoadRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Void aVoid) {
        parent.activity.refreshTitle();
    }
}
