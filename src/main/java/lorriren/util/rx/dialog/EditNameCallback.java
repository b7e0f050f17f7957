package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class EditNameCallback extends MaterialDialog.ButtonCallback {
  final ModifyNameAction owner;
  final Subscriber subscriber;

  EditNameCallback(ModifyNameAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * Emits the current text of R.id.name_edit, even an empty string, then calls onCompleted; if g() returns
   * null, nothing is emitted.
   */
  @Override
  public void onPositive(MaterialDialog dialog) {
    View view = dialog.getCustomView();
    if (view != null) {
      String name = ((EditText) view.findViewById(R.id.name_edit)).getText().toString();
      subscriber.onNext(name);
      subscriber.onCompleted();
    }
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
