/*
 * Click handler that dismisses the suggestion-name dialog without emitting any name on
 * nameSubject.
 */
package lorriren.ui.screen;

import android.view.View;

class SetSuggestionNameDismissClickListener implements View.OnClickListener {
    final SetSuggestionNameScreen screen;


    SetSuggestionNameDismissClickListener(SetSuggestionNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.dialog.dismiss();
    }
}
