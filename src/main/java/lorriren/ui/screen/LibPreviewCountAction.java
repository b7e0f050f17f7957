/*
 * Rx callback run with each new count: it always refreshes the screen title, and when editing
 * drops to zero items it leaves edit mode.
 */
package lorriren.ui.screen;

class LibPreviewCountAction implements rx.functions.Action1<Integer> {
    final LibPreviewScreen screen;

    LibPreviewCountAction(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Integer count) {
        onCountChanged(count);
    }

    public void onCountChanged(Integer count) {
        screen.updateTitle();

        if (screen.viewController.isEditing() && count == 0) {
            screen.exitEditMode();
        }
    }
}
