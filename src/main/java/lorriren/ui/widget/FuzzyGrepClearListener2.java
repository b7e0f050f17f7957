/*
 * Click handler that clears the text of its FuzzyGrepSearchBox2's input field.
 */
package lorriren.ui.widget;

import android.view.View;

class FuzzyGrepClearListener2 implements View.OnClickListener {
  final FuzzyGrepSearchBox2 searchBox;

  FuzzyGrepClearListener2(FuzzyGrepSearchBox2 searchBox) {
    this.searchBox = searchBox;
  }

  @Override public void onClick(View v) {
    searchBox.input.setText("");
  }
}
