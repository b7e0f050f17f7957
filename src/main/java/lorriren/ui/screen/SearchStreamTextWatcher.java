package lorriren.ui.screen;

import android.text.Editable;

import solid.widget.SimpleTextWatcher;

/**
 * Hands each new text of the search input to the screen's queries.
 */
class SearchStreamTextWatcher extends SimpleTextWatcher {
    final SearchStreamScreen screen;

    SearchStreamTextWatcher(SearchStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.screen.queries.onNext(s.toString());
    }
}
