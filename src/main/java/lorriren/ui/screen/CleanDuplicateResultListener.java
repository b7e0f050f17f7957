package lorriren.ui.screen;

import rx.functions.Action1;

class CleanDuplicateResultListener implements Action1<Void> {
    final CleanDuplicateScreen screen;

    CleanDuplicateResultListener(CleanDuplicateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Void result) {
        handleResult(result);
    }

    public void handleResult(Void result) {
        // Outside manual mode the emission is dropped and the menu is left as it is.
        if (this.screen.manualMode) {
            this.screen.updateFilterMenu(false);
        }
    }
}
