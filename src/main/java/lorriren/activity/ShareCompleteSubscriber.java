package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.helper.ContextSubscriber;

/**
 * Each value passed to a is ignored; selection is cleared only when f_ runs.
 */
class ShareCompleteSubscriber extends ContextSubscriber<Object> {
    private final ShareTargetCallback parent;

    ShareCompleteSubscriber(ShareTargetCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void a(Object o) {
    }

    @Override
    public void f_() {
        ((StreamScreen) parent.parent.activity.screen).cancelSelect();
    }
}
