/*
 * Opens a preview dialog when a duplicate media item is clicked, passing it every media item from
 * every adapter section plus the adapter's current selection.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.dialog.CleanDuplicatePreviewDialog;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.List;

class CleanDuplicateClickAction implements rx.functions.Action1 {

    final CleanDuplicateActivity activity;

    CleanDuplicateClickAction(CleanDuplicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onDuplicateClick((Media) o);
    }

    public void onDuplicateClick(Media media) {

        // Sections are flattened in order into one list for the dialog; when no section holds any
        // media, no dialog is shown.
        List<Media> mediaList = new ArrayList<>();

        for (MosaicSection section : activity.screen.adapter.sections) {
            mediaList.addAll(section.media);
        }

        if (mediaList.size() > 0) {
            CleanDuplicatePreviewDialog dialog = new CleanDuplicatePreviewDialog(activity,
                    activity.getGlideManager(), mediaList, media,
                    activity.screen.adapter.getSelectedItems());
            dialog.show();

            // The dismiss listener is attached after show() and keeps a reference back to this
            // action.
            dialog.setOnDismissListener(new CleanDuplicateDismissListener(this));
        }
    }
}
