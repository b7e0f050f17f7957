package lorriren.activity;

import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class LibPreviewRefreshSubscriber extends IgnoreErrorSubscriber<Object> {
    final LibPreviewDialogResultAction owner;

    LibPreviewRefreshSubscriber(LibPreviewDialogResultAction action) {
        owner = action;
    }

    /**
     * Only onCompleted is overridden; its body leaves edit mode on the preview screen.
     */
    @Override
    public void onCompleted() {
        owner.owner.activity.screen.exitEditMode();
    }
}
