/*
 * Shows a join dialog with a code field on each subscription. JoinStreamTextWatcher keeps the join
 * button enabled only while the field has text. On confirm, JoinStreamCallback reads the field
 * again to emit the code.
 */
package lorriren.util.rx.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.zhujing.everphotoly.R;

final class JoinStreamAction implements OnSubscribe {

    final Context context;

    JoinStreamAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showJoinStreamDialog((rx.Subscriber) o);
    }

    public void showJoinStreamDialog(rx.Subscriber<? super String> subscriber) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.join_stream)
                .customView(R.layout.dialog_join_stream, true)
                .positiveText(R.string.join)
                .negativeText(R.string.cancel)
                .callback(new JoinStreamCallback(this, subscriber))
                .build();

        // Done before show(), so the soft keyboard is requested as the dialog first appears.
        RxDialogs.configureSoftInput(dialog);

        View v = dialog.getCustomView();
        // Without a custom view the field cannot be wired, so the join button keeps whatever state
        // the library gave it.
        if (v != null) {
            EditText codeEditText = (EditText) v.findViewById(R.id.code_edit);
            MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
            codeEditText.addTextChangedListener(new JoinStreamTextWatcher(this, positiveButton));
            // Sets the starting state, because the watcher only reacts to later edits. An empty
            // field starts with join disabled.
            positiveButton.setEnabled(codeEditText.length() > 0);
        }

        dialog.show();
    }

}
