/*
 * Enables the given view only while the watched text is non-empty, checking after every change. An
 * edit that clears the field disables the view again.
 */
package lorriren.util.rx.dialog;

import android.text.Editable;
import android.view.View;

import solid.widget.SimpleTextWatcher;

class NameTextWatcher extends SimpleTextWatcher {
    final ModifyStreamNameAction owner;
    final View view;

    NameTextWatcher(ModifyStreamNameAction modifyStreamNameAction, View view) {
        super();
        this.owner = modifyStreamNameAction;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.view.setEnabled(s.length() > 0);
    }
}
