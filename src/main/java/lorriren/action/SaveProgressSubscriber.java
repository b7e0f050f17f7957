/*
 * Forwards each running count to the progress subscriber and completes it once the count reaches
 * the full item list size. For example, 250 of 250 completes it.
 */
package lorriren.action;

import lorriren.util.rx.dialog.LoggingSubscriber;

class SaveProgressSubscriber extends LoggingSubscriber<Integer> {
    final SaveBatchAction parent;

    SaveProgressSubscriber(SaveBatchAction parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Integer t) {
        parent.progress.onNext(t);
        if (t >= parent.items.size()) {
            parent.progress.onCompleted();
        }
    }
}
