package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class JoinStreamCallback extends MaterialDialog.ButtonCallback {
    final JoinStreamAction owner;
    final c.p subscriber;

    JoinStreamCallback(JoinStreamAction owner, c.p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        // With a null view nothing is emitted, not even f_(). Otherwise the text of code_edit is
        // sent as typed, with no trimming.
        View v = dialog.g();
        if (v != null) {
            EditText codeEditText = (EditText) v.findViewById(R.id.code_edit);
            String code = codeEditText.getText().toString();
            subscriber.a(code);
            subscriber.f_();
        }
    }

    @Override
    public void c(MaterialDialog dialog) {
    }
}
