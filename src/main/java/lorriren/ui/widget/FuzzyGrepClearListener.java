/*
 * Click handler that clears the text of its FuzzyGrepSearchBox's input field.
 */
package lorriren.ui.widget;

import android.view.View;

class FuzzyGrepClearListener implements View.OnClickListener {
  final FuzzyGrepSearchBox searchBox;

  FuzzyGrepClearListener(FuzzyGrepSearchBox searchBox) {
    this.searchBox = searchBox;
  }

  @Override public void onClick(View v) {
    searchBox.input.setText("");
  }
}
