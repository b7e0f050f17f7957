/*
 * Rx action that calls the pick screen's updateDoneState on each emitted size, without passing the
 * size on.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class PickReloadAction implements Action1<Integer> {

    final PickScreen source;

    PickReloadAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Integer arg) {
        onReload(arg);
    }

    public void onReload(Integer size) {
        this.source.updateDoneState();
    }
}
