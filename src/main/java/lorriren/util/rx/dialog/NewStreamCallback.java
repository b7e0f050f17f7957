/*
 * Turns the new-stream dialog's buttons into StreamResult values: create sends code 1 with the
 * typed name, and cancel sends code 0 with null data, each followed by completion.
 */
package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class NewStreamCallback extends MaterialDialog.ButtonCallback {
  final NewStreamAction owner;
  final Subscriber subscriber;

  NewStreamCallback(NewStreamAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    View view = dialog.getCustomView();
    // If the dialog has no custom view, create emits nothing and the subscriber is not completed.
    if (view != null) {
      String name = ((EditText) view.findViewById(R.id.name_edit)).getText().toString();
      this.subscriber.onNext(new StreamResult(1, name));
      this.subscriber.onCompleted();
    }
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
    this.subscriber.onNext(new StreamResult(0, null));
    this.subscriber.onCompleted();
  }
}
