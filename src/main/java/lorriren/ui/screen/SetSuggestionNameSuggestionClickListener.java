/*
 * Click handler bound to one suggested name; tapping it copies that name into the suggestion-name
 * field.
 */
package lorriren.ui.screen;

import android.view.View;

class SetSuggestionNameSuggestionClickListener implements View.OnClickListener {
    final SetSuggestionNameScreen screen;
    final String name;


    SetSuggestionNameSuggestionClickListener(SetSuggestionNameScreen screen, String name) {
        this.screen = screen;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        this.screen.nameEdit.setText(name);
        // Selecting the whole text means the next keystroke replaces the suggestion.
        this.screen.nameEdit.setSelection(0, name.length());
    }
}
