/*
 * Dispatches phase 1 on each value from the sync stats stream; the value itself is ignored.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class InitActivityNextSubscriber extends LoggingSubscriber<Integer> {
    final InitActivityStartAction parent;

    InitActivityNextSubscriber(InitActivityStartAction parent2) {
        this.parent = parent2;
    }

    @Override
    public void onNext(Integer integer) {
        this.parent.activity.dispatchPhase(1);
    }
}
