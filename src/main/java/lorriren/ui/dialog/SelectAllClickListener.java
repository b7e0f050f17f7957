package lorriren.ui.dialog;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaList;

import java.util.ArrayList;

class SelectAllClickListener implements View.OnClickListener {

    final ExpandSuggestionDialog dialog;
    final MediaList suggestion;

    SelectAllClickListener(ExpandSuggestionDialog dialog, MediaList suggestion) {
        this.dialog = dialog;
        this.suggestion = suggestion;
    }

    @Override
    public void onClick(View v) {
        // Toggles the selection: a full page clears it, anything less selects all suggestion
        // items.
        if (dialog.adapter.getSelectedCount() == suggestion.items.size()) {
            dialog.adapter.setSelectedMedia(new ArrayList<Media>());
        } else {
            dialog.adapter.setSelectedMedia(suggestion.items);
        }
    }
}
