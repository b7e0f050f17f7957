/*
 * After each edit, hides the clear button when the text is empty, shows it again when text appears
 * while it is hidden, and passes the trimmed query to the search box.
 */
package lorriren.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import solid.widget.SimpleTextWatcher;

class FuzzyGrepTextWatcher2 extends SimpleTextWatcher {
  final FuzzyGrepSearchBox2 searchBox;

  FuzzyGrepTextWatcher2(FuzzyGrepSearchBox2 searchBox) {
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
    // Text such as "  cat " is sent as "cat"; whitespace-only text keeps the clear button visible
    // but sends "".
    searchBox.onQueryChanged(s.toString().trim());
  }
}
