/*
 * Lets the user edit a screen name. On subscription it builds a dialog with a custom name field,
 * prefills the field with initialName and shows the dialog; ModifyNameCallback emits the field's
 * text on confirm.
 */
package lorriren.util.rx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class ModifyScreenNameAction implements OnSubscribe<String> {
  final Context context;
  final String initialName;

  ModifyScreenNameAction(Context context, String initialName) {
    this.context = context;
    this.initialName = initialName;
  }

  @Override
  public void call(Subscriber<? super String> stringSubscriber) {
    showModifyNameDialog(stringSubscriber);
  }

  public void showModifyNameDialog(final Subscriber<? super String> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(R.string.modify_screen_name).customView(R.layout.dialog_modify_name, true).positiveText(R.string.modify).negativeText(R.string.cancel).callback(new ModifyNameCallback(this, subscriber));
    MaterialDialog dialog = builder.build();
    RxDialogs.configureSoftInput(dialog);
    // getCustomView can return null; in that case the dialog is shown without a prefilled name.
    View view = dialog.getCustomView();
    if (view != null) {
      final EditText nameEdit = (EditText) view.findViewById(R.id.name_edit);
      nameEdit.setText(initialName);
      // Moving the cursor to the end, e.g. to index 5 for a five-character name, lets typing
      // continue the existing name. An empty or null name skips this, since there is nothing to
      // move past.
      if (!TextUtils.isEmpty(initialName)) {
        nameEdit.setSelection(initialName.length());
      }
    }
    dialog.show();
  }
}
