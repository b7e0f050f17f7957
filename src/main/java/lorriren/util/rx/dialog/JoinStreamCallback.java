package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class JoinStreamCallback extends MaterialDialog.ButtonCallback {
    final JoinStreamAction owner;
    final rx.Subscriber subscriber;

    JoinStreamCallback(JoinStreamAction owner, rx.Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // With a null view nothing is emitted, not even onCompleted(). Otherwise the text of code_edit is
        // sent as typed, with no trimming.
        View v = dialog.getCustomView();
        if (v != null) {
            EditText codeEditText = (EditText) v.findViewById(R.id.code_edit);
            String code = codeEditText.getText().toString();
            subscriber.onNext(code);
            subscriber.onCompleted();
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
