package lorriren.ui.screen;

import c.c.b_2;

class PickReloadAction implements b_2<Integer> {

    final PickScreen source;

    PickReloadAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Integer arg) {
        onReload(arg);
    }

    /**
     * The reload size is not used; only the done state is refreshed.
     */
    public void onReload(Integer size) {
        this.source.updateDoneState();
    }
}
