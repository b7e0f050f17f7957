/*
 * Observer for the shareSelection stream. Error handling comes from the IgnoreErrorSubscriber
 * base; on completion it reaches back through the callback chain to exit the screen's choice mode.
 */
package lorriren.ui.main;

import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class LibActionSubscriber extends IgnoreErrorSubscriber<Object> {
    final LibActionResultCallback outer;

    LibActionSubscriber(LibActionResultCallback target) {
        outer = target;
    }

    @Override
    public void onCompleted() {
        outer.outer.fragment.screen.exitChoiceMode();
    }
}
