/*
 * Shows a dialog whose custom layout holds a text field pre-filled with the given name, acting as
 * the subscribe step of an RxJava Observable of String. The field is prepared after build() and
 * before show(). EditNameCallback handles the buttons, and NameLengthWatcher is attached to the
 * field with the positive button.
 */
package lorriren.util.rx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.zhujing.everphotoly.R;

final class ModifyNameAction implements OnSubscribe {
    final Context context;
    final String name;

    ModifyNameAction(Context context, String name) {
        super();
        this.context = context;
        this.name = name;
    }

    @Override
    public void call(Object t) {
        showModifyName((rx.Subscriber) t);
    }

    public void showModifyName(final rx.Subscriber<? super String> subscriber) {
        MaterialDialog dialog =
            new MaterialDialog.Builder(this.context).title(R.string.modify_name).customView(R.layout.dialog_modify_name, true).positiveText(
                R.string.modify).negativeText(R.string.cancel).callback(new EditNameCallback(this, subscriber)).build();
        RxDialogs.configureSoftInput(dialog);
        View view = dialog.getCustomView();
        if (view != null) {
            MDButton okBtn = dialog.getActionButton(DialogAction.POSITIVE);
            EditText nameEdit = (EditText) view.findViewById(R.id.name_edit);
            nameEdit.setText(this.name);

            // This check keeps setSelection from running on a null or empty name. For a name of
            // length 5, the cursor lands at index 5, after the last character.
            if (!TextUtils.isEmpty(this.name)) {
                nameEdit.setSelection(this.name.length());
            }
            nameEdit.addTextChangedListener(new NameLengthWatcher(this, okBtn));
        }
        dialog.show();
    }
}
