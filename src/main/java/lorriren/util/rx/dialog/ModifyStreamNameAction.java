/*
 * Shows a dialog whose custom layout holds a name field, pre-filled with the cursor at the end,
 * acting as the subscribe step of an RxJava Observable of String. The field is set up after
 * build() and before show(). ModifyStreamNameCallback reads the field when the positive button is
 * pressed, and NameTextWatcher keeps that button enabled only while the field has text.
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

final class ModifyStreamNameAction implements OnSubscribe {

    final Context context;
    final String name;

    ModifyStreamNameAction(Context context, String name) {
        super();
        this.context = context;
        this.name = name;
    }

    @Override
    public void call(Object t) {
        showModifyStreamName((rx.Subscriber) t);
    }

    public void showModifyStreamName(final rx.Subscriber<? super String> subscriber) {
        MaterialDialog dialog =
            new MaterialDialog.Builder(this.context).title(R.string.stream_name).customView(R.layout.dialog_modify_stream_name,
                true).positiveText(R.string.modify).negativeText(R.string.cancel).callback(
                new ModifyStreamNameCallback(this, subscriber)).build();
        RxDialogs.configureSoftInput(dialog);
        View dialogView = dialog.getCustomView();
        if (dialogView != null) {
            MDButton okBtn = dialog.getActionButton(DialogAction.POSITIVE);
            EditText nameEdit = (EditText) dialogView.findViewById(R.id.name_edit);
            nameEdit.setText(this.name);
            if (!TextUtils.isEmpty(this.name)) {
                nameEdit.setSelection(this.name.length());
            }
            // The watcher is added after setText, so it reacts only to later edits. An empty
            // starting name therefore leaves the positive button in its default state until the
            // user types.
            nameEdit.addTextChangedListener(new NameTextWatcher(this, okBtn));
        }
        dialog.show();
    }
}
