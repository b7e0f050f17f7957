/*
 * Text watcher that enables the given view only while the text is non-empty and
 * StringUtils.displayWidth of it is at most 16; otherwise the view is disabled.
 */
package lorriren.util.rx.dialog;

import android.text.Editable;
import android.view.View;

import solid.e.StringUtils;
import solid.widget.SimpleTextWatcher;

class NameLengthWatcher extends SimpleTextWatcher {
  final ModifyNameAction owner;
  final View view;

  NameLengthWatcher(ModifyNameAction owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (s.length() > 0 && StringUtils.displayWidth(s.toString()) <= 16) {
      view.setEnabled(true);
    } else {
      view.setEnabled(false);
    }
  }
}
