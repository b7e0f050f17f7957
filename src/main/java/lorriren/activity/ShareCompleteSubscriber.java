package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

/**
 * Each value passed to onNext is ignored; selection is cleared only when onCompleted runs.
 */
class ShareCompleteSubscriber extends WeakToastSubscriber<Object> {
    private final ShareTargetCallback parent;

    ShareCompleteSubscriber(ShareTargetCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.screen.cancelSelect();
    }
}
