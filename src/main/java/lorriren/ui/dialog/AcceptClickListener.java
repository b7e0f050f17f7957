/*
 * Handles the accept button of an ExpandSuggestionDialog. It builds a set of media IDs and opens a
 * SetSuggestionNameDialog seeded with the suggestion's tags. Each name entered there, together
 * with the set, goes to AcceptNameListener, which sends the request.
 */
package lorriren.ui.dialog;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.MediaList;

import java.util.HashSet;
import java.util.Set;

class AcceptClickListener implements View.OnClickListener {

    final ExpandSuggestionDialog dialog;
    final MediaList suggestion;
    final SuggestionActionListener callback;

    AcceptClickListener(ExpandSuggestionDialog dialog, MediaList suggestion, SuggestionActionListener callback) {
        this.dialog = dialog;
        this.suggestion = suggestion;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The set starts with every item ID in the suggestion and loses each ID the adapter
        // reports as selected, so it ends up holding the unselected IDs; for items A, B and C with
        // B selected it holds A and C.
        Set selectedIds = new HashSet<>();
        for (Media m : suggestion.items) {
            selectedIds.add(m.getKey().getMediaId());
        }
        for (MediaKey key : dialog.adapter.getSelectedItems()) {
            selectedIds.remove(key.getMediaId());
        }

        SetSuggestionNameDialog nameDialog = new SetSuggestionNameDialog(dialog.getContext(), suggestion.tags);
        nameDialog.show();
        nameDialog.getNameSubject().subscribe(new AcceptNameListener(AcceptClickListener.this, selectedIds));
    }
}
