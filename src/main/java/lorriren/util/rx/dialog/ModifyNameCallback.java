package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class ModifyNameCallback extends MaterialDialog.ButtonCallback {
  final ModifyScreenNameAction owner;
  final Subscriber subscriber;

  ModifyNameCallback(ModifyScreenNameAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * Sends the field's text as typed, possibly empty, then calls onCompleted; if g() yields null, the
   * subscriber receives nothing at all.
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
