/*
 * Switches the recycler from viewing to choosing when a selection starts: it pauses the mosaic,
 * shows the selection toolbar and applies the first selected keys.
 */
package lorriren.activity;

import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;

import java.util.Set;

class RecyclerSelectionAction implements rx.functions.Action1 {

    final RecyclerActivity activity;

    RecyclerSelectionAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onSelectionStart((Set) o);
    }

    public void onSelectionStart(Set<MediaKey> selections) {
        // The switch happens only from View mode, so a repeated selection event while already
        // choosing is ignored.
        if (activity.mosaicAdapter.getDisplayMode() == SelectMode.View) {
            activity.mosaicView.onPause();
            activity.selectionToolbar.setShown(true);
            activity.mosaicAdapter.setSelection(selections);
            // The selection is set before the mode changes, so choice mode opens with those keys
            // already selected.
            activity.mosaicAdapter.setDisplayMode(SelectMode.Choice);
            activity.selecting = true;
        }
    }
}
