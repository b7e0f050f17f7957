/*
 * Sets a view's enabled state from the watched text after each edit.
 */
package lorriren.util.rx.dialog;

import android.text.Editable;
import android.view.View;

import solid.widget.SimpleTextWatcher;

/**
 * 当前输入框的内容长度不等于0时,激活另一个View
 */
class EnableOnTextWatcher extends SimpleTextWatcher {
    final NewStreamAction owner;
    final View view;

    EnableOnTextWatcher(NewStreamAction owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A single space already has length 1, so it enables the view.
        view.setEnabled(s.length() > 0);
    }
}
