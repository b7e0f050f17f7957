package lorriren.ui.main;

import lorriren.util.rx.dialog.LoggingSubscriber;

final class InitSubscriber extends LoggingSubscriber<Void> {
    final Refreshable refreshable;

    InitSubscriber(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Refreshes once on the first init signal, then calls unsubscribe().
     */
    @Override
    public void onNext(Void aVoid) {
        refreshable.refresh();
        unsubscribe();
    }
}
