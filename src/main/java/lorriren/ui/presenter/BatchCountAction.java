/*
 * Adds one batch's returned count to the shared total and finishes the subscriber once every batch
 * has reported.
 */
package lorriren.ui.presenter;

class BatchCountAction implements rx.functions.Action1 {
    final BatchEntryAction parent ;

    BatchCountAction(BatchEntryAction action) {
        parent = action;
    }

    @Override
    public void call(Object o) {
        Integer integer = (Integer)o;
        onBatchDone(integer);
    }

    public void onBatchDone(Integer integer) {
        parent.total.getAndAdd(integer);
        // The completed count equals the map size only on the last reply, so the total is emitted
        // once.
        if (parent.completed.addAndGet(1) == parent.batches.size()) {
            parent.subscriber.onNext(parent.total.get());
            parent.subscriber.onCompleted();
        }
    }
}
