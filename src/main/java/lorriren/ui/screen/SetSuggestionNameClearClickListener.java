/*
 * Click handler that empties the suggestion-name field by setting its text to an empty string. The
 * dialog stays open.
 */
package lorriren.ui.screen;

import android.view.View;

class SetSuggestionNameClearClickListener implements View.OnClickListener {
    final SetSuggestionNameScreen screen;


    SetSuggestionNameClearClickListener(SetSuggestionNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.nameEdit.setText("");
    }
}
