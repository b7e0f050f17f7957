/*
 * On a tap, shows the recognizing hint dialog from RxDialogs and subscribes ExpansionDoneCallback,
 * which signals the adapter when the dialog emits.
 */
package lorriren.ui.adapter;

import android.app.Activity;
import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class ExpansionClickListener implements View.OnClickListener {

  final ExpansionAdapter adapter;

  ExpansionClickListener(ExpansionAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    // The cast requires the adapter's context to be an Activity; any other Context throws
    // ClassCastException.
    RxDialogs.recognizingHint((Activity) adapter.context).subscribe(new ExpansionDoneCallback(this));
  }
}
