/*
 * Ends a presenter share started by DialogResultAction: emitted values are ignored and only
 * completion leaves edit mode, because nothing in this class leaves edit mode on error.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class ShareDoneSubscriber extends WeakToastSubscriber<Object> {

    final DialogResultAction parent;

    ShareDoneSubscriber(DialogResultAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onCompleted() {
        // super.onCompleted() runs first, then edit mode ends.
        super.onCompleted();
        parent.parent.activity.screen.exitEditMode();
    }
}
