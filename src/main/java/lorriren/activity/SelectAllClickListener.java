/*
 * Toggles the detail adapter's selection between every item of the list and none.
 */
package lorriren.activity;

import android.view.View;

import java.util.ArrayList;

import lorriren.model.data.Media;
import lorriren.model.data.MediaList;

class SelectAllClickListener implements View.OnClickListener {
    final SuggestionDetailActivity activity;
    final MediaList item;

    SelectAllClickListener(SuggestionDetailActivity activity, MediaList item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A count equal to the list size means everything is selected, so the selection is
        // cleared. An empty list also matches (0 == 0) and stays empty.
        if (activity.adapter.getSelectedCount() == item.items.size()) {
            activity.adapter.setSelectedMedia(new ArrayList<Media>());
        } else {
            activity.adapter.setSelectedMedia(item.items);
        }
    }
}
