/*
 * Keeps the edit toolbar title in step with the selection count and leaves choice mode once
 * nothing is selected.
 */
package lorriren.ui.screen;

import lorriren.ui.mode.SelectMode;

class SelectionCountAction implements rx.functions.Action1<Integer> {
    final LikedMediasScreen screen;

    SelectionCountAction(LikedMediasScreen screen) {
        this.screen = screen;
    }

    public void call(Integer integer) {
        updateSelectionTitle(integer);
    }

    public void updateSelectionTitle(Integer selectedCount) {
        // The count fills the %d of the title pattern, e.g. 3 puts 3 in that place.
        screen.editToolbar.setTitle(String.format("选中了%d张图片", new Object[]{selectedCount}));
        // Zero resets only when the adapter is in Choice mode; e.g. 0 in any other mode just
        // updates the title.
        if (selectedCount.intValue() == 0 && screen.mosaicAdapter.getDisplayMode() == SelectMode.Choice) {
            screen.resetToView();
        }
    }
}
