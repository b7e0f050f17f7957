/*
 * Takes each emitted LibState and passes it unchanged to the fragment screen's onSyncState, so the
 * screen can show the current sync state.
 */
package lorriren.ui.main;

import lorriren.model.library.LibState;

class LibBannerCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibBannerCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        showBanner((LibState) o);
    }

    public void showBanner(LibState status) {
        fragment.screen.onSyncState(status);
    }
}
