package lorriren.activity;

import lorriren.ui.screen.DirPreviewScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

/**
 * Ends edit mode on the dir preview screen when the export chain calls onCompleted.
 */
class DirPreviewRefreshSubscriber2 extends IgnoreErrorSubscriber<Object> {
    final DirPreviewActionSubscriber parent;

    DirPreviewRefreshSubscriber2(DirPreviewActionSubscriber parent2) {
        this.parent = parent2;
    }

    @Override
    public void onCompleted() {
        this.parent.owner.activity.screen.exitEditMode();
    }
}
