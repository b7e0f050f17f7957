/*
 * Success subscriber for ignoring a suggestion: on the emitted null it calls start on key 8193,
 * where RemoteStreamAction listens.
 */
package lorriren.ui.main;

import android.content.Context;

import lorriren.util.rx.dialog.WeakToastSubscriber;

class ShowStreamSubscriber extends WeakToastSubscriber<Void> {
    final LoadStreamCallback parent;

    ShowStreamSubscriber(LoadStreamCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(Void v) {
        parent.fragment.eventBus.start(8193);
    }
}
