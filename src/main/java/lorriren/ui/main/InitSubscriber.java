package lorriren.ui.main;

import lorriren.util.rx.dialog.LoggingSubscriber;

final class InitSubscriber extends LoggingSubscriber<Void> {
    final Refreshable refreshable;

    InitSubscriber(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Refreshes once on the first init signal, then calls c().
     */
    @Override
    public void a(Void aVoid) {
        refreshable.refresh();
        c();
    }
}
