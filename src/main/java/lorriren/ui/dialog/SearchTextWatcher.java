/*
 * Text watcher for the search field that pushes each edit into the adapter's query and shows the
 * clear button only while there is text.
 */
package lorriren.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import solid.widget.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher {
    final PickFaceTargetDialog dialog;

    SearchTextWatcher(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.adapter.setQuery(s.toString());
        // After the last character is deleted, the button becomes INVISIBLE and keeps its layout
        // space.
        dialog.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }
}
