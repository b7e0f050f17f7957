package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class PasswordSetAction implements h_2 {

    final Context context;

    PasswordSetAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showPasswordSet((c.p) t);
    }

    public void showPasswordSet(c.p<? super Boolean> subscriber) {
        // The subscriber receives true from PasswordSetCallback.b and false from its c, each
        // followed by f_.
        new MaterialDialog.Builder(this.context).a(R.string.password_set_title).b(R.string.password_set_description)
            .d(R.string.password_action_now).e(R.string.password_action_later).a(
            new PasswordSetCallback(this, subscriber)).b().show();
    }
}
