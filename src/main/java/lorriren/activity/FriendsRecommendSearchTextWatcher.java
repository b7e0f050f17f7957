/*
 * Keeps the clear button and the suggestion list in step with the text in the search input.
 */
package lorriren.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import lorriren.util.FileUtils;

class FriendsRecommendSearchTextWatcher implements TextWatcher {
    final FriendsRecommendActivity activity;

    FriendsRecommendSearchTextWatcher(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        // Empty text hides the clear button with INVISIBLE. Non-empty text shows it only when it
        // is currently INVISIBLE (value 4), so a button set to GONE stays GONE.
        if (TextUtils.isEmpty(str)) {
            this.activity.clearButton.setVisibility(View.INVISIBLE);
        } else if (this.activity.clearButton.getVisibility() == 4) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Suggestions appear only for non-empty text that FileUtils.isNumeric accepts. On each
        // change, the adapter's query is set to the full current text.
        if (TextUtils.isEmpty(editable) || !FileUtils.isNumeric(editable.toString())) {
            this.activity.suggestionList.setVisibility(View.GONE);
            return;
        }
        this.activity.suggestionList.setVisibility(View.VISIBLE);
        this.activity.suggestionAdapter.setQuery(editable.toString());
    }
}
