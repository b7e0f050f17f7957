package lorriren.ui.screen;

import reactive.functions.ActionCallback;

class DirPreviewUpdateAction implements ActionCallback<Object> {
    final DirPreviewScreen screen;

    DirPreviewUpdateAction(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        // Any emitted value just hides the overlay.
        screen.hideOverlay();
    }
}
