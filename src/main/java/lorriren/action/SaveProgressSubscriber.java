package lorriren.action;

import lorriren.util.rx.dialog.LoggingSubscriber;

class SaveProgressSubscriber extends LoggingSubscriber<Integer> {
    final SaveBatchAction parent;

    SaveProgressSubscriber(SaveBatchAction parent) {
        this.parent = parent;
    }

    @Override
    public void a(Integer t) {
        parent.progress.a(t);
        // Finishes the progress only when the cumulative count reaches the full item total.
        if (t >= parent.items.size()) {
            parent.progress.f_();
        }
    }
}
