/*
 * After each edit, hides the clear button when the text is empty, shows it again when text appears
 * while it is hidden, and passes the trimmed query to the search box.
 */
package lorriren.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import solid.widget.SimpleTextWatcher;

class FuzzyGrepTextWatcher extends SimpleTextWatcher {
  final FuzzyGrepSearchBox searchBox;

  FuzzyGrepTextWatcher(FuzzyGrepSearchBox searchBox) {
    this.searchBox = searchBox;
  }

  @Override public void afterTextChanged(Editable s) {
    if (TextUtils.isEmpty(s)) {
      searchBox.clearText.setVisibility(View.INVISIBLE);
    } else {
      if (searchBox.clearText.getVisibility() == View.INVISIBLE) {
        searchBox.clearText.setVisibility(View.VISIBLE);
      }
    }
    // Whitespace-only text is not empty, so the clear button stays visible, yet the query sent is
    // "".
    searchBox.onQueryChanged(s.toString().trim());
  }
}
