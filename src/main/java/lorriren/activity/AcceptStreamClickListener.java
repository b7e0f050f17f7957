/*
 * Collects media ids for a suggestion and opens the name dialog. The dialog's result goes to
 * AcceptStreamCallback, which reaches the activity and item through this listener.
 */
package lorriren.activity;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.MediaList;
import lorriren.ui.dialog.SetSuggestionNameDialog;

class AcceptStreamClickListener implements View.OnClickListener {
    final SuggestionDetailActivity activity;
    final MediaList item;
    final Context context;

    AcceptStreamClickListener(SuggestionDetailActivity activity, MediaList item, Context context) {
        this.activity = activity;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Starts with every media id in the list, and the HashSet drops duplicates. Ids of items
        // selected in the adapter are then removed, so ids 1, 2, 3 with item 2 selected leave 1
        // and 3.
        Set<Long> selectedIds = new HashSet<>();

        for (Media media : item.items) {
            selectedIds.add(media.getKey().getMediaId());
        }

        for (MediaKey keys : activity.adapter.getSelectedItems()) {
            selectedIds.remove(keys.getMediaId());
        }

        SetSuggestionNameDialog nameDialog = new SetSuggestionNameDialog(context, item.tags);
        nameDialog.show();

        nameDialog.getNameSubject().subscribe(new AcceptStreamCallback(this, selectedIds));
    }
}
