package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

/**
 * Ignores emitted values and leaves edit mode only on completion.
 */
class ShareDoneSubscriber extends WeakToastSubscriber<Object> {

    final DialogResultAction parent;

    ShareDoneSubscriber(DialogResultAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void a(Object o) {
    }

    @Override
    public void f_() {
        // super.f_() runs first, then edit mode ends.
        super.f_();
        ((StreamPreviewScreen) parent.parent.activity.screen).exitEditMode();
    }
}
