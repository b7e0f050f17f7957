/*
 * Receives callbacks from the suggestion dialog. Whether the user selects or ignores a suggestion,
 * the same list goes to the screen's setSuggestion, so the screen cannot tell the two apart here.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaList;
import lorriren.ui.dialog.SuggestionActionListener;

class SuggestionDialogListener implements SuggestionActionListener {
    final SuggestionScreen screen;

    SuggestionDialogListener(SuggestionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSelect(MediaList list) {
        screen.setSuggestion(list);
    }

    @Override
    public void onIgnore(MediaList list) {
        screen.setSuggestion(list);
    }
}
