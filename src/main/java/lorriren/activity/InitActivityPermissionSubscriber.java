/*
 * Acts on the retry dialog's answer after a failed init load: true dispatches phase 1, and false
 * finishes the activity.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class InitActivityPermissionSubscriber extends LoggingSubscriber<Boolean> {
    final InitActivityLoadSubscriber parent;

    InitActivityPermissionSubscriber(InitActivityLoadSubscriber parent2) {
        this.parent = parent2;
    }

    @Override
    public void onNext(Boolean ok) {
        if (ok.booleanValue()) {
            this.parent.activity.dispatchPhase(1);
        } else {
            this.parent.activity.finish();
        }
    }
}
