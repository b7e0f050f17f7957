package lorriren.ui.screen;

class PeopleSyncConfirmAction implements c.c.b_2<Boolean> {
    final PeopleSyncClickListener listener;

    PeopleSyncConfirmAction(PeopleSyncClickListener listener) {
        this.listener = listener;
    }

    public void call(Boolean confirmed) {
        onConfirm(confirmed);
    }

    /**
     * Only a true answer passes null to completeSubject; false does nothing, and a null answer
     * throws.
     */
    public void onConfirm(Boolean confirmed) {
        if (confirmed.booleanValue()) {
            listener.screen.completeSubject.a((Void) null);
        }
    }
}
