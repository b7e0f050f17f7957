/*
 * Pushes each LibState emitted by the library stream into the expansion screen's updateState.
 */
package lorriren.activity;

import lorriren.model.library.LibState;
import lorriren.ui.screen.LibExpansionScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LibExpansionDataSubscriber extends LoggingSubscriber<LibState> {
    final LibExpansionFragment fragment;

    LibExpansionDataSubscriber(LibExpansionFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onNext(LibState libState) {
        this.fragment.screen.updateState(libState);
    }
}
