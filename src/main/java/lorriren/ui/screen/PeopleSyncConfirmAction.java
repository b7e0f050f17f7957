/*
 * Receives the sync hint's Boolean answer and, only when it is true, emits a null Void on the
 * screen's completeSubject; false leaves everything untouched.
 */
package lorriren.ui.screen;

class PeopleSyncConfirmAction implements rx.functions.Action1<Boolean> {
    final PeopleSyncClickListener listener;

    PeopleSyncConfirmAction(PeopleSyncClickListener listener) {
        this.listener = listener;
    }

    public void call(Boolean confirmed) {
        onConfirm(confirmed);
    }

    public void onConfirm(Boolean confirmed) {
        if (confirmed.booleanValue()) {
            listener.screen.completeSubject.onNext((Void) null);
        }
    }
}
