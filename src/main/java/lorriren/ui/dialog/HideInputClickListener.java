/*
 * Closes the dialog it was built with and hides the soft keyboard first, using the window token of
 * the dialog's search input.
 */
package lorriren.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideInputClickListener implements View.OnClickListener {
    final PickFaceTargetDialog dialog;

    HideInputClickListener(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager manager = (InputMethodManager) dialog.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before dismiss() so the search field's window token is still
        // attached when it is used; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly
        // in place.
        manager.hideSoftInputFromWindow(dialog.searchInput.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        dialog.dismiss();
    }
}
