/*
 * Keeps the join button enabled while code_edit holds at least one character. JoinStreamAction
 * attaches it to that field.
 */
package lorriren.util.rx.dialog;

import android.text.Editable;
import android.view.View;

import solid.widget.SimpleTextWatcher;

class JoinStreamTextWatcher extends SimpleTextWatcher {
    final JoinStreamAction owner;
    final View view;

    JoinStreamTextWatcher(JoinStreamAction owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text disables the button, and whitespace alone still enables it.
        view.setEnabled(s.length() > 0);
    }
}
