/*
 * Last observer in the prepare-and-share chain. Emitted items are ignored. On completion it runs
 * the base toast handling first, then exits choice mode. It then hands the original selected list,
 * not the emitted items, to the callback that LibPrepareCallback was built with.
 */
package lorriren.ui.main;

import android.content.Context;

import lorriren.util.rx.dialog.WeakToastSubscriber;

class LibCompleteSubscriber extends WeakToastSubscriber<Object> {
    final LibPrepareSubscriber outer;

    LibCompleteSubscriber(LibPrepareSubscriber target, Context context) {
        super(context);
        outer = target;
    }

    /**
     * Items are dropped; all work happens in onCompleted.
     */
    @Override
    public void onNext(Object object) {

    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        outer.outer.fragment.screen.exitChoiceMode();
        outer.outer.callback.call(outer.list);
    }
}
