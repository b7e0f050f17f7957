package lorriren.activity;

import lorriren.ui.screen.LibPreviewScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class LibPreviewRefreshSubscriber extends IgnoreErrorSubscriber<Object> {
    final LibPreviewDialogResultAction owner;

    LibPreviewRefreshSubscriber(LibPreviewDialogResultAction action) {
        owner = action;
    }

    /**
     * Only f_ is overridden; its body leaves edit mode on the preview screen.
     */
    @Override
    public void f_() {
        ((LibPreviewScreen) owner.owner.activity.screen).exitEditMode();
    }
}
