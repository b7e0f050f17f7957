package lorriren.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchSuggestionKeyListener implements View.OnKeyListener {
    final SearchSuggestionActivity activity;

    SearchSuggestionKeyListener(SearchSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of Enter submits and consumes the event; every other event returns
        // false so normal handling continues.
        if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            activity.submitSearch(activity.getSearchText());
            return true;
        } else {
            return false;
        }
    }
}
